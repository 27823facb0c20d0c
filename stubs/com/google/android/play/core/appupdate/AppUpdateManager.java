// Stand-in for Play Core in-app update (not served here): talks to the stand-in store, FakePlayStore.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/** All state lives in FakePlayStore (static), shared by every manager. */
public class AppUpdateManager {
    AppUpdateManager() {
    }

    /** A successful task with the store's current answer (listener posted on the main thread). */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(FakePlayStore.currentInfo());
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        FakePlayStore.register(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        FakePlayStore.unregister(listener);
    }

    /**
     * Records the call. Returns true (flow started; the status becomes PENDING) when the info says
     * an update is available and the type is allowed, false otherwise.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity,
                                            int requestCode) {
        // Activity and requestCode are ignored: no update screen opens, no result returns.
        return FakePlayStore.startFlow(info, updateType);
    }

    /** Records the call; nothing is installed. */
    public void completeUpdate() {
        FakePlayStore.complete();
    }
}
