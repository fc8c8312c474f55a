/*
 * Binds the article layout's three views by index and keeps one dirty flag. Construction and
 * invalidateAll set the flag to 1 and request a rebind. executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;
import com.welvolin.uikit.main.HcToolbar;

/**
 * Binding of activity_article. It has no variables, so its only state is a single dirty flag.
 */
public final class ActivityArticleBindingImpl extends ActivityArticleBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
     * mapBindings is asked for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1. Any nonzero value counts
     * as pending.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.articleWebview, 2);
        sViewsWithIds.put(R.id.progressView, 3);
    }

    public ActivityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the table above: 2 is the web view, 3 the progress view and 1
        // the toolbar.
        super(bindingComponent, root, (WebView) bindings[2], (View) bindings[3], (HcToolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout has no variables to apply, so executing bindings only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }
}
