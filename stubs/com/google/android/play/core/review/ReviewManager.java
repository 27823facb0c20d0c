// Stand-in for Play Core in-app review (not served here): shows no review card, only records calls.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/**
 * Both tasks succeed (their success listeners are posted on the main thread). Counts are static
 * and shared by every manager, so tests see the app's own calls.
 */
public class ReviewManager {
    private static int requestCount;
    private static int launchCount;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        synchronized (ReviewManager.class) {
            requestCount++;
        }
        return Task.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        synchronized (ReviewManager.class) {
            launchCount++;
        }
        return Task.forResult(null);
    }

    /** Test hook: requestReviewFlow calls since reset. */
    public static synchronized int getRequestCount() {
        return requestCount;
    }

    /** Test hook: launchReviewFlow calls since reset. */
    public static synchronized int getLaunchCount() {
        return launchCount;
    }

    public static synchronized void reset() {
        requestCount = 0;
        launchCount = 0;
    }
}
