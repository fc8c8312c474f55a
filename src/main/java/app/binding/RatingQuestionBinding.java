/*
 * Binds a LinearLayout holding a question text and a yes/no RadioGroup with two
 * MaterialRadioButton choices. Nothing is bound or observed, and the views are only located by id.
 * The dirty flag merely records whether a pass has run since construction or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lanletor.hyrecarandroid.R;

public final class RatingQuestionBinding extends PlainDataBinding {

    /**
     * Maps each view id to its binding slot. Slot 0 is the root, so five slots are needed,
     * matching the count given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingQues, 1);
        sViewsWithIds.put(R.id.ratingYesNoGroup, 2);
        sViewsWithIds.put(R.id.ratingYes, 3);
        sViewsWithIds.put(R.id.ratingNo, 4);
    }
    /**
     * Every bit is set at first, and the single bit from invalidateAll replaces it when
     * construction ends.
     */
    public long mDirtyFlags = -1L;

    public RatingQuestionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, indexed by their binding slot
    private RatingQuestionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        final MaterialRadioButton ratingNoButton = (MaterialRadioButton) bindings[4];
        final TextView ratingQuestionView = (TextView) bindings[1];
        final MaterialRadioButton ratingYesButton = (MaterialRadioButton) bindings[3];
        final RadioGroup ratingYesNoGroup = (RadioGroup) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets code holding only the root view retrieve this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
            final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because there are no values to push into the views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
