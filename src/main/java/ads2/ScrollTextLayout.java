/*
 * Frame layout that keeps overlayView shifted up by its own top offset in the window. On each
 * global layout or scroll change it reads its window location and sets the overlay's Y to minus
 * that top. For example, a layout at window y 300 gets an overlay Y of -300. overlayView must be
 * assigned before either callback fires, or they throw NullPointerException. It also builds text
 * bars from JSON into a given RelativeLayout.
 */
package ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;

import org.json.JSONObject;

public final class ScrollTextLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {

    public final Context context;
    public View overlayView;

    @Override
    public final void onGlobalLayout() {
        int[] iArr = new int[2];
        // Index 1 of the array holds the top coordinate; index 0 holds the left and is unused.
        getLocationInWindow(iArr);
        this.overlayView.setY(-((float) iArr[1]));
    }

    public ScrollTextLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds a full-width TextView, white on opaque black and centered, sized from JSON. The
     * defaults are empty text, size 11, padding 0 and a height of 15. Padding and height are cut
     * to whole dp before conversion, so a padding of 2.7 becomes 2 dp on both top and bottom. i is
     * the RelativeLayout rule that places the bar.
     */
    public final void addTextOverlay(JSONObject jSONObject, RelativeLayout relativeLayout, int i) {
        TextView textView = new TextView(this.context);
        textView.setTextColor(-1);
        textView.setBackgroundColor(-16777216);
        textView.setGravity(17);
        HeapInternal.suppress_android_widget_TextView_setText(textView, jSONObject.optString("text", ""));
        textView.setTextSize((float) jSONObject.optDouble("text_size", 11.0d));
        DisplayUnits units = ClientRegistry.INSTANCE.units;
        int f = DisplayUnits.dpToPx(this.context, (int) jSONObject.optDouble("padding", 0.0d));
        textView.setPadding(0, f, 0, f);
        DisplayUnits units2 = ClientRegistry.INSTANCE.units;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, DisplayUnits.dpToPx(this.context, (int) jSONObject.optDouble("height", 15.0d)));
        layoutParams.addRule(i);
        relativeLayout.addView(textView, layoutParams);
    }

    @Override
    public final void onScrollChanged() {
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        this.overlayView.setY(-((float) iArr[1]));
    }
}
