/*
 * Static entry point that builds a RatingManager from the activity and Settings through AppModule.
 * It throws with a fixed message rather than returning null.
 */
package com.renvitix.babynames.di;

import android.app.Activity;

import com.renvitix.babynames.storage.Settings;
import com.renvitix.babynames.review.RatingManager;

import dagger.internal.Preconditions;

public final class RatingManagerProvider {
    public static RatingManager provideRatingManager(Activity activity, Settings preferenceManager) {
        RatingManager ratingManager = AppModule.INSTANCE.provideRatingManager(activity, preferenceManager);
        Preconditions.checkNotNull(ratingManager, "Cannot return null from a non-@Nullable @Provides method");
        return ratingManager;
    }
}
