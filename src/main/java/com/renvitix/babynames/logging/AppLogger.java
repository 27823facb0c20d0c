package com.renvitix.babynames.logging;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one Logger for the whole process; callers reach it through the static getter or the
 * Companion helpers.
 */
public final class AppLogger {

    private static final Logger logger = new Logger();

    public static final AppLogger.Companion Companion = new AppLogger.Companion(null);

    public static final Logger getLogger() {
        return logger;
    }

    /**
     * For Kotlin callers, which cannot reach the Companion field; the logger is called directly so
     * the caller's frame keeps the depth that Logger tags.
     */
    public static void logDebug(String text, Object... args) {
        getLogger().debug(text, args);
    }

    public static void logError(Throwable t, String text, Object... args) {
        getLogger().error(t, text, args);
    }

    public static final class Companion {
        public final void logDebug( String text,  Object... args) {
            // Copies the varargs array so the writer gets its own array, not the caller's.
            getLogger().debug(text, Arrays.copyOf(args, args.length));
        }

        public final void logError( Throwable t,  String text,  Object... args) {
            getLogger().error(t, text, Arrays.copyOf(args, args.length));
        }

        public final void logWarning( String text,  Object... args) {
            getLogger().warning(text, Arrays.copyOf(args, args.length));
        }

        public final void logVerbose( String text,  Object... args) {
            getLogger().verbose(text, Arrays.copyOf(args, args.length));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
