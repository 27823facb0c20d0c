/*
 * Injection hook that the base application's onCreate runs on the application.
 */
package com.renvitix.babynames;

public interface AppInjector {
    void inject(BabyNamesApp application);
}
