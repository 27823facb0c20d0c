// Stand-in for Play Core in-app review (not served here): the token needed to launch a review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
