/*
 * Despite its name, runs Play Core's flexible in-app update flow rather than billing.
 * checkForUpdates fetches update info; when an update is available, allowed as flexible and the
 * last request is over a week old, it registers an install listener, starts the flow and records
 * the time. Download progress and completion reach the BillingListener. Call release or
 * completeUpdate to unregister the install listener that checkForUpdates leaves registered.
 */
package com.renvitix.babynames.notification;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.renvitix.babynames.logging.AppLogger;
import com.renvitix.babynames.storage.Settings;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BillingManager {
    /**
     * Request code passed to startUpdateFlowForResult; the flow's result comes back to the
     * activity's onActivityResult with this code.
     */
    private static final int REQUEST_APP_UPDATE = 1001;

    private final Activity activity;
    private final Settings preferencesManager;
    private final BillingListener updatesListener;
    private final Lazy<AppUpdateManager> appUpdateManagerLazy;
    private final InstallStateUpdatedListener installStateListener;

    public BillingManager(Activity activity, Settings preferencesManager, BillingListener updatesListener) {
        this.activity = activity;
        this.preferencesManager = preferencesManager;
        this.updatesListener = updatesListener;
        // The manager is created on first use and bound to the activity given here.
        appUpdateManagerLazy = LazyKt.lazy(() -> AppUpdateManagerFactory.create(this.activity));
        // Only DOWNLOADING and DOWNLOADED are handled; DOWNLOADED reports the final byte counts
        // before signalling completion, and every other status is ignored.
        installStateListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                long bytesDownloaded = state.bytesDownloaded();
                long totalBytes = state.totalBytesToDownload();
                AppLogger.Companion.logDebug("An update is being downloaded: " + bytesDownloaded + "/" + totalBytes);
                this.updatesListener.onDownloadProgress(bytesDownloaded, totalBytes);
            } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                long bytesDownloaded = state.bytesDownloaded();
                long totalBytes = state.totalBytesToDownload();
                AppLogger.Companion.logDebug("An update is being downloaded: " + bytesDownloaded + "/" + totalBytes);
                this.updatesListener.onDownloadProgress(bytesDownloaded, totalBytes);
                AppLogger.Companion.logDebug("An update has been downloaded");
                this.updatesListener.onUpdateDownloaded();
            }
        };
    }

    private AppUpdateManager getAppUpdateManager() {
        return appUpdateManagerLazy.getValue();
    }

    private boolean shouldUpdate(AppUpdateInfo appUpdateInfo) {
        // This timestamp is the time the flow was last started, written after each request in
        // checkForUpdates.
        long lastTimestampUpdate = preferencesManager.getTimestamp();
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && isStale(lastTimestampUpdate, System.currentTimeMillis());
    }

    private boolean isStale(long lastCheck, long now) {
        // The gap must be strictly greater than 604,800,000 ms: exactly seven days is not stale,
        // but one more millisecond is.
        return now - lastCheck > TimeUnit.DAYS.toMillis(7);
    }

    public final void checkForUpdates() {
        Task<AppUpdateInfo> appUpdateInfoTask = getAppUpdateManager().getAppUpdateInfo();
        AppLogger.Companion.logDebug("Checking for updates");
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // An already downloaded update is reported before the seven-day check, so a pending
            // install is surfaced on every check.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                updatesListener.onUpdateDownloaded();
            } else if (shouldUpdate(appUpdateInfo)) {
                // Registered before the flow starts, so progress callbacks can arrive as soon as
                // the download begins.
                getAppUpdateManager().registerListener(installStateListener);
                // Request the update.
                getAppUpdateManager().startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        REQUEST_APP_UPDATE);
                // Recorded right after the flow is requested, whatever the user chooses, so the
                // next request waits another seven days.
                preferencesManager.setTimestamp(System.currentTimeMillis());
                AppLogger.Companion.logDebug("Update available: priority " + appUpdateInfo.updatePriority());
            } else {
                AppLogger.Companion.logDebug("No Update available");
            }
        });
    }

    public final void release() {
        getAppUpdateManager().unregisterListener(installStateListener);
    }

    public final void completeUpdate() {
        // Removes the listener before completing the update.
        getAppUpdateManager().unregisterListener(installStateListener);
        // Play Core's completeUpdate installs the downloaded update and restarts the app, so call
        // it after onUpdateDownloaded.
        getAppUpdateManager().completeUpdate();
    }

    public interface BillingListener {
        void onDownloadProgress(long bytesDownloaded, long totalBytes);

        void onUpdateDownloaded();
    }
}
