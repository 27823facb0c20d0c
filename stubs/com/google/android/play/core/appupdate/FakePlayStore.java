// Stand-in for Play Core in-app update (not served here): the stand-in Play Store and its test hooks.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's state, static so that the app's own AppUpdateManager is the one a test drives.
 * By default the store reports no update (UPDATE_NOT_AVAILABLE, status UNKNOWN). Listener calls
 * made by reportDownloading/reportDownloaded run at once on the calling thread.
 * Fields are guarded by the class lock; listeners are called outside it.
 */
public final class FakePlayStore {
    private static int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private static int installStatus = InstallStatus.UNKNOWN;
    private static int updatePriority;
    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private static int startUpdateFlowCount;
    private static boolean flowStarted;
    private static int completeUpdateCount;
    private static long lastTotalBytes;

    private FakePlayStore() {
    }

    // ---- test hooks ----

    /** Back to "no update", no listeners, no recorded calls. */
    public static synchronized void reset() {
        updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
        installStatus = InstallStatus.UNKNOWN;
        updatePriority = 0;
        listeners.clear();
        startUpdateFlowCount = 0;
        flowStarted = false;
        completeUpdateCount = 0;
        lastTotalBytes = 0;
    }

    /** The store now offers an update (FLEXIBLE and IMMEDIATE allowed) with this priority. */
    public static synchronized void setUpdateAvailable(int priority) {
        updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
        updatePriority = priority;
    }

    /**
     * Reports download progress to every registered listener (status DOWNLOADING).
     * Throws IllegalStateException if no update flow was started.
     */
    public static void reportDownloading(long bytesDownloaded, long totalBytes) {
        report(InstallStatus.DOWNLOADING, bytesDownloaded, totalBytes);
    }

    /**
     * Reports the finished download (status DOWNLOADED, bytes = total of the last progress report,
     * or 0/0) to every registered listener. Throws IllegalStateException if no flow was started.
     */
    public static void reportDownloaded() {
        long total;
        synchronized (FakePlayStore.class) {
            total = lastTotalBytes;
        }
        report(InstallStatus.DOWNLOADED, total, total);
    }

    public static synchronized int getStartUpdateFlowCount() {
        return startUpdateFlowCount;
    }

    public static synchronized int getCompleteUpdateCount() {
        return completeUpdateCount;
    }

    // ---- used by AppUpdateManager ----

    static synchronized AppUpdateInfo currentInfo() {
        boolean available = updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
        return new AppUpdateInfo(updateAvailability, installStatus, updatePriority, available, available);
    }

    static synchronized void register(InstallStateUpdatedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static synchronized void unregister(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    static synchronized boolean startFlow(AppUpdateInfo info, int type) {
        startUpdateFlowCount++;
        boolean accepted = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(type)
                && (type == AppUpdateType.FLEXIBLE || type == AppUpdateType.IMMEDIATE);
        if (accepted) {
            flowStarted = true;
            installStatus = InstallStatus.PENDING;
        }
        return accepted;
    }

    static synchronized void complete() {
        completeUpdateCount++;
    }

    private static void report(int status, long bytes, long total) {
        List<InstallStateUpdatedListener> targets;
        synchronized (FakePlayStore.class) {
            if (!flowStarted) {
                throw new IllegalStateException("no update flow was started (startUpdateFlowForResult)");
            }
            installStatus = status;
            lastTotalBytes = total;
            targets = new ArrayList<>(listeners);
        }
        InstallState state = new InstallState(status, bytes, total);
        for (InstallStateUpdatedListener listener : targets) {
            listener.onStateUpdate(state);
        }
    }
}
