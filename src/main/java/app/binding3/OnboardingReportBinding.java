/*
 * Binds a layout with one action button to a DamageReportViewModel through a single click
 * listener. When a view model is set, a click resets its page navigator and then opens the date
 * and location step. mDirtyFlags follows the flag mapping at the end: 0x2 marks the initial
 * listener setup and 0x1 a new view model. executeBindings acts only on 0x2, because no view state
 * depends on the view model.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import app.claim.DamageReportViewModel;
import callback.BindingClickListener;

@SuppressWarnings("all")
public final class OnboardingReportBinding extends ActionButtonBinding implements
        BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids 2 to 4 are plain views placed after the root and the action button, which take slots 0
     * and 1 of the five-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.onboardingLayout, 2);
        sViewsWithIds.put(R.id.reportImage, 3);
        sViewsWithIds.put(R.id.report_title, 4);
    }

    private final BindingClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public OnboardingReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (com.google.android.material.button.MaterialButton) bindings[1]
        );
        // Resets the binding tags of the button and root, and setRootTag then stores this binding
        // on the root view for later lookup.
        this.actionButton.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 1);
        // Must follow creation of mCallback3, because the first executeBindings it schedules
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, which is exactly the bit executeBindings checks before attaching
            // the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((DamageReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DamageReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The view model only affects clicks, which read this.viewModel when they happen, so
            // this bit makes executeBindings do nothing visible.
            mDirtyFlags |= 0x1L;
        }
        // 10 is the id of the viewModel variable
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DamageReportViewModel viewModel = this.viewModel;


        // sourceId is ignored because mCallback3 is the only listener; the navigator is reset
        // before openDateAndLocation runs.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.pageNavigator.reset();
            viewModel.openDateAndLocation();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
