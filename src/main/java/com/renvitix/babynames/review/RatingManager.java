/*
 * Launches Play's in-app review in two steps: requestReviewFlow fetches a ReviewInfo
 * asynchronously, and only its success listener calls launchReviewFlow with that info and the
 * stored activity. A failed request shows nothing.
 */
package com.renvitix.babynames.review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.renvitix.babynames.storage.Settings;

/**
 * Asks Google Play for the in-app review dialog.
 */
public final class RatingManager {
    private final Activity activity;

    public RatingManager(Activity activity, Settings preferencesManager) {
        this.activity = activity;
    }

    public final void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnSuccessListener(reviewInfo -> reviewManager.launchReviewFlow(activity, reviewInfo));
    }
}
