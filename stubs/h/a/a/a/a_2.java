// Stand-in for MaterialShowcaseView (not served here): its builder, by the renamed name "a_2".
package h.a.a.a;

import android.app.Activity;
import android.view.View;

/**
 * Builds a ShowcaseView: c(target), e(content text), f(int, int) shape/padding setting (accepted,
 * not kept), a(background colour), d(single-use id), then b() builds it. Every setter returns this.
 */
public class a_2 {
    private final Activity activity;
    private View target;
    private CharSequence contentText = "";
    private int backgroundColour = 0xDD000000;
    private String singleUseId;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** The view to point at. */
    public a_2 c(View target) {
        this.target = target;
        return this;
    }

    /** The explanation text. */
    public a_2 e(CharSequence contentText) {
        this.contentText = contentText == null ? "" : contentText;
        return this;
    }

    /** The shape/padding setting; accepted but not kept (nothing is drawn from it). */
    public a_2 f(int first, int second) {
        return this;
    }

    /** The background colour (ARGB) of the overlay. */
    public a_2 a(int colour) {
        this.backgroundColour = colour;
        return this;
    }

    /** Shows the showcase only once for this id (remembered across app runs). */
    public a_2 d(String singleUseId) {
        this.singleUseId = singleUseId;
        return this;
    }

    /** Builds the view; it is not shown until C() is called on it. */
    public ShowcaseView b() {
        return new ShowcaseView(activity, target, contentText, backgroundColour, singleUseId);
    }
}
