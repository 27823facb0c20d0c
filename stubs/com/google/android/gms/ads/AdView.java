// Stand-in for Google Mobile Ads (not served here): a banner view that "loads" a local placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner ad view, usable from XML layouts. loadAd shows a plainly visible placeholder at once
 * (a TextView "Ad" on a solid background) and then reports "loaded" by posting the current
 * listener's onAdLoaded() on the main thread. No network is used.
 */
public class AdView extends FrameLayout {
    /** Background colour of the placeholder. */
    private static final int PLACEHOLDER_COLOR = 0xFF607D8B;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdListener adListener;
    private TextView placeholder;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the placeholder now and posts the "loaded" report. The listener is read when the
     * report runs, so a listener set right after loadAd still hears it.
     */
    public void loadAd(AdRequest request) {
        // Unlike the Mobile Ads SDK, no ad size or unit id is required, and loading never fails.
        showPlaceholder();
        MAIN.post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    private void showPlaceholder() {
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.WHITE);
            placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(PLACEHOLDER_COLOR);
            int minHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            placeholder.setMinHeight(minHeight);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
