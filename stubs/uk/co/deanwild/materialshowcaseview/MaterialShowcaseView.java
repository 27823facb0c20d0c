// Stand-in for MaterialShowcaseView (not served here): an overlay that explains one target view,
// and its Builder.
package uk.co.deanwild.materialshowcaseview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * show(activity) adds this overlay over the activity content (android.R.id.content): the given
 * background colour fills it, and the content text sits just below the target view (above it when
 * the target is in the lower half). A tap on the overlay or hide() removes it. With a single-use
 * id, the overlay is shown at most once per id: shown ids are kept in SharedPreferences, and show()
 * for an id already shown does nothing.
 */
@SuppressLint("ViewConstructor")
public class MaterialShowcaseView extends FrameLayout {
    static final String PREFS_NAME = "showcase_stand_in";
    private static final String KEY_PREFIX = "shown_";

    private final View target;
    private final TextView contentView;
    private final String singleUseId;

    MaterialShowcaseView(Activity activity, View target, CharSequence contentText,
                         int backgroundColour, String singleUseId) {
        super(activity);
        this.target = target;
        this.singleUseId = singleUseId;

        // Only a flat fill; the library also cuts a shape around the target out of the mask.
        setBackgroundColor(backgroundColour);
        setClickable(true);
        // Any tap hides it here; the library dismisses through its button unless dismiss-on-touch
        // is set.
        setOnClickListener(v -> hide());

        contentView = new TextView(activity);
        contentView.setText(contentText);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        contentView.setTextColor(isLight(backgroundColour) ? Color.BLACK : Color.WHITE);
        int pad = dp(16);
        contentView.setPadding(pad, pad, pad, pad);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the overlay over the activity, unless it is already showing or its single-use id was
     * shown before.
     */
    public void show(Activity activity) {
        if (getParent() != null) {
            return;
        }
        if (singleUseId != null) {
            SharedPreferences prefs = prefs(activity);
            if (prefs.getBoolean(KEY_PREFIX + singleUseId, false)) {
                return;
            }
            prefs.edit().putBoolean(KEY_PREFIX + singleUseId, true).apply();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bringToFront();
    }

    /** Hides the overlay (removes it from the window); does nothing if it is not showing. */
    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeText();
    }

    /** Puts the text next to the target; centred when there is no laid-out target. */
    private void placeText() {
        int width = getWidth();
        int height = getHeight();
        int textWidth = contentView.getWidth();
        int textHeight = contentView.getHeight();
        float x = (width - textWidth) / 2f;
        float y = (height - textHeight) / 2f;
        if (target != null && target.isAttachedToWindow() && target.getWidth() > 0) {
            int[] targetPos = new int[2];
            int[] ownPos = new int[2];
            target.getLocationInWindow(targetPos);
            getLocationInWindow(ownPos);
            int targetTop = targetPos[1] - ownPos[1];
            int targetBottom = targetTop + target.getHeight();
            int targetCentreX = targetPos[0] - ownPos[0] + target.getWidth() / 2;
            int gap = dp(8);
            y = (targetTop + targetBottom) / 2 < height / 2
                    ? targetBottom + gap
                    : targetTop - gap - textHeight;
            x = targetCentreX - textWidth / 2f;
        }
        x = Math.max(0, Math.min(x, width - textWidth));
        y = Math.max(0, Math.min(y, height - textHeight));
        contentView.setTranslationX(x);
        contentView.setTranslationY(y);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static boolean isLight(int colour) {
        double luminance = 0.299 * Color.red(colour) + 0.587 * Color.green(colour) + 0.114 * Color.blue(colour);
        return Color.alpha(colour) > 128 && luminance > 160;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a MaterialShowcaseView: setTarget, setContentText, f(int, int) shape/padding setting
     * (accepted, not kept), setMaskColour, singleUse, then build(). Every setter returns this.
     */
    public static class Builder {
        private final Activity activity;
        private View target;
        private CharSequence contentText = "";
        private int maskColour = 0xDD000000;
        private String singleUseId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The view to point at. */
        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        /** The explanation text. */
        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText == null ? "" : contentText;
            return this;
        }

        /** The shape/padding setting; accepted but not kept (nothing is drawn from it). */
        public Builder f(int first, int second) {
            return this;
        }

        /** The background colour (ARGB) of the overlay. */
        public Builder setMaskColour(int colour) {
            this.maskColour = colour;
            return this;
        }

        /** Shows the showcase only once for this id (remembered across app runs). */
        public Builder singleUse(String singleUseId) {
            this.singleUseId = singleUseId;
            return this;
        }

        /** Builds the view; it is not shown until show(activity) is called on it. */
        public MaterialShowcaseView build() {
            return new MaterialShowcaseView(activity, target, contentText, maskColour, singleUseId);
        }
    }
}
