/* Stand-in for the mobile-ads SDK's base banner view: a ViewGroup that centres the ad's view (its
 * one child) and measures to it; client is the banner's manager, null until an ad is loaded, which
 * the stand-in ad service never does for banners. */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BaseAdView extends ViewGroup {
    public static final class Client {
        public final VideoController videoController = new VideoController();
    }

    public Client client;

    public BaseAdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.getVisibility() != GONE) {
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int l = ((right - left) - w) / 2;
            int t = ((bottom - top) - h) / 2;
            child.layout(l, t, l + w, t + h);
        }
    }
}
