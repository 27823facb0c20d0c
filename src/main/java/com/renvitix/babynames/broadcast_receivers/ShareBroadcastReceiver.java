/*
 * Receives the broadcast sent after the user picks a share target and records a share action
 * naming the chosen component. This happens only when the isLollipopMr1OrLater check passes.
 * onReceive reads EXTRA_CHOSEN_COMPONENT from the intent extras and turns it into a string.
 * shareText fixes the event to SHARE, and shareTextWith sends the event value and the target to a
 * new AnalyticsTracker.
 */
package com.renvitix.babynames.broadcast_receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvitix.babynames.util.BuildVersion;
import com.renvitix.babynames.tracking.AnalyticsTracker;
import com.renvitix.babynames.tracking.ScreenEvent;

/**
 * Tracks the component the user chose as share target.
 */
@SuppressLint("NewApi")
public final class ShareBroadcastReceiver extends BroadcastReceiver {

    private final void shareText(AnalyticsTracker tracker, String target) {
        shareTextWith(tracker, ScreenEvent.SHARE, target);
    }

    /**
     * Records the given event together with the chosen share target.
     */
    private final void shareTextWith(AnalyticsTracker tracker, ScreenEvent screenEvent, String target) {
        tracker.trackAction(screenEvent.getValue(), target);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BuildVersion.INSTANCE.isLollipopMr1OrLater()) {
            AnalyticsTracker tracker = new AnalyticsTracker(context);
            Object reshareMedium = null;
            if(intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    reshareMedium = bundle.get(Intent.EXTRA_CHOSEN_COMPONENT);
                }
            }
            // String.valueOf(Object) turns a null into the text "null". A missing intent, extras
            // bundle or chosen component is therefore still tracked, with target "null".
            shareText(tracker, String.valueOf(reshareMedium));
        }
    }
}
