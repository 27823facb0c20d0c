// Stand-in for Play Core in-app update (not served here): hears install state changes.
package com.google.android.play.core.install;

@FunctionalInterface
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
