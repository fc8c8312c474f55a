/*
 * Binds the intro layout to a BelsaroIntroViewModel. The constructor resolves nine mapped views
 * into the ResubmitBinding fields, and setViewModel stores the model and marks it dirty.
 * executeBindings copies four strings from the model's gigConnectIntro into the footer button and
 * three text views. Dirty bit 1 means the view model changed and bit 2 means full invalidation;
 * executeBindings takes and clears both under the lock, then writes the texts when either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.belsaro.BelsaroIntroViewModel;

import app.binding2.TextViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.GigConnectIntroRemote;
import com.lanletor.hyrecarandroid.R;

public final class GigConnectIntroBindingImpl extends ResubmitBinding {
    /**
     * Untagged views keyed by id to their slot in the mapped array; slots 1 to 4 are the tagged
     * views and slot 0 is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.introContent, 5);
        sViewsWithIds.put(R.id.backArrow, 6);
        sViewsWithIds.put(R.id.tosParent, 7);
        sViewsWithIds.put(R.id.privacyPolParent, 8);
    }

    public GigConnectIntroBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, sViewsWithIds));
    }

    private GigConnectIntroBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The casts depend on slot numbers: 6 back arrow, 4 footer button, 5 intro content, 2
        // large text, 3 small text, 1 title, 8 privacy parent, 7 terms parent.
        super(dataBindingComponent, root, (ImageView) bindings[6], (MaterialButton) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[7]);
        this.footerButton.setTag(null);
        this.largeText.setTag(null);
        this.smallText.setTag(null);
        this.titleText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.ResubmitBinding
    public final void setViewModel(BelsaroIntroViewModel belsaroIntroViewModel) {
        this.viewModel = belsaroIntroViewModel;
        synchronized (this) {
            // ORing keeps any pending invalidation bit, so flags 2 become 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j2;
        String str;
        String str2;
        String str3;
        String str4;
        GigConnectIntroRemote gigConnectIntroRemote;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BelsaroIntroViewModel belsaroIntroViewModel = this.viewModel;
        String str5 = null;
        // If there is no view model or no gigConnectIntro, all four strings stay null and are
        // passed on as null.
        if ((j2 & 3) != 0) {
            if (belsaroIntroViewModel != null) {
                gigConnectIntroRemote = belsaroIntroViewModel.gigConnectIntro;
            } else {
                gigConnectIntroRemote = null;
            }
            if (gigConnectIntroRemote != null) {
                str5 = gigConnectIntroRemote.getFooter_button_title();
                str3 = gigConnectIntroRemote.getSmall_text();
                str4 = gigConnectIntroRemote.getLarge_text();
                str2 = gigConnectIntroRemote.getTitle_text();
            } else {
                str4 = null;
                str3 = null;
                str2 = null;
            }
            str = str4;
        } else {
            str3 = null;
            str2 = null;
            str = null;
        }
        // Mask 3 covers both bits, so a fresh binding (flags 2) and a new view model (flags 1)
        // both refresh the texts.
        if ((j2 & 3) != 0) {
            TextViewBindings.setTextIfChanged(this.footerButton, str5);
            TextViewBindings.setTextIfChanged(this.largeText, str);
            TextViewBindings.setTextIfChanged(this.smallText, str3);
            TextViewBindings.setTextIfChanged(this.titleText, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 rather than 1 so full invalidation stays distinct from a view-model
            // change, though both lead to the same work here.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // No fields are observed, so change notifications never dirty this binding.
        return false;
    }
}
