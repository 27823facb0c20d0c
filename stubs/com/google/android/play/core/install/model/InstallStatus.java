// Stand-in for Play Core in-app update (not served here): the states of an update's install.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 2;
    /**
     * Play Core defines DOWNLOADED as 11, not 3.
     */
    public static final int DOWNLOADED = 3;

    private InstallStatus() {
    }
}
