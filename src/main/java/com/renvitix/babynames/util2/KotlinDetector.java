/*
 * Reports the Kotlin runtime version as text, or null when Kotlin classes cannot be loaded.
 */
package com.renvitix.babynames.util2;

public final class KotlinDetector {
    public static String detectVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
