/*
 * Binds the web-view layout: a root FrameLayout holding a WebView, a ProgressBar and an error
 * TextView. The public constructor has mapBindings find the views into four slots once. The
 * private constructor passes them to WebViewBinding, keeps the root as mboundView0, tags the root
 * with this binding and schedules a rebind. Rebinding only clears mDirtyFlags, since nothing is
 * bound to variables.
 */
package views.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class WebViewErrorBinding extends WebViewBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout; these three children take slots 1 to 3.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(com.instabug.all.R.id.progressBar, 2);
        sViewsWithIds.put(R.id.errorText, 3);
    }

    /**
     * The root container, kept here because no superclass field holds it.
     */
    public final FrameLayout mboundView0;

    public WebViewErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views looked up once by the public constructor.
    private WebViewErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // WebViewBinding takes (errorText, progressBar, webView), so the slots go in the reversed
        // order 3, 2, 1.
        super(bindingComponent, root, (TextView) bindings[3]
            , (ProgressBar) bindings[2]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, before the root gets the binding tag
        // next.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
