/*
 * Wraps the inflated progress layout, exposing its root, brand logo and progress bar as final
 * fields; inflate is the way to build one from a layout resource.
 */
package bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.stripe.android.stripe3ds2.R;

public final class ProgressViewBinding implements binding.Binding {
    public final LinearLayout rootView;
    public final ImageView brandLogo;
    public final ProgressBar progressBar;

    public ProgressViewBinding(LinearLayout rootView, ImageView brandLogo, ProgressBar progressBar) {
        this.rootView = rootView;
        this.brandLogo = brandLogo;
        this.progressBar = progressBar;
    }

    public static ProgressViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, so the root gets no layout parameters from a
        // container and the caller must add it to one.
        View view = layoutInflater.inflate(R.layout.stripe_progress_view_layout, null, false);
        // viewId always holds the id being looked up, so the exception below names whichever
        // required view was missing.
        int viewId = R.id.brand_logo;
        ImageView brandLogo = (ImageView) view.findViewById(viewId);
        if (brandLogo != null) {
            viewId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(viewId);
            if (progressBar != null) {
                return new ProgressViewBinding((LinearLayout) view, brandLogo, progressBar);
            }
        }
        // Reached when either lookup returns null, giving a message built from the resource name
        // of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
