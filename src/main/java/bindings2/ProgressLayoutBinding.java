/*
 * Pairs a frame root with its progress bar, assigned once in the constructor and never changed
 * afterwards.
 */
package bindings2;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class ProgressLayoutBinding implements binding.Binding {
    public final FrameLayout rootView;
    public final ProgressBar progressBar;

    public ProgressLayoutBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }
}
