// Stand-in for Play Core in-app update (not served here): what the store says about an update.
package com.google.android.play.core.appupdate;

/** A snapshot of the store's answer, taken when getAppUpdateInfo() was called. */
public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    private final int updatePriority;
    private final boolean flexibleAllowed;
    private final boolean immediateAllowed;

    AppUpdateInfo(int updateAvailability, int installStatus, int updatePriority,
                  boolean flexibleAllowed, boolean immediateAllowed) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updatePriority = updatePriority;
        this.flexibleAllowed = flexibleAllowed;
        this.immediateAllowed = immediateAllowed;
    }

    /** One of UpdateAvailability's constants. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** One of InstallStatus's constants. */
    public int installStatus() {
        return installStatus;
    }

    public int updatePriority() {
        return updatePriority;
    }

    /** type is one of AppUpdateType's constants; any other value is not allowed. */
    public boolean isUpdateTypeAllowed(int type) {
        if (type == com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE) {
            return flexibleAllowed;
        }
        if (type == com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE) {
            return immediateAllowed;
        }
        return false;
    }
}
