/*
 * Binds the licence capture layout to a LicenseCaptureState. It shows three strings from the
 * state's remote object and routes clicks on the action button and the close image back into the
 * state's actions. Two dirty bits drive rebinding: setVerificationViewModel sets bit 1 and
 * invalidateAll sets bit 2. executeBindings reads and clears both under the lock, updates the
 * texts when either bit is set, and attaches the click listeners only when bit 2 is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;

import com.belsaro.R;
import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.FrontLicenseCaptureRemote;

import app.click.ClickHandler;

import verification.LicenseCaptureState;

public final class LicenseCaptureBindingImpl
        extends VerificationBindingBase implements ClickHandler.Callback2 {
    public static final SparseIntArray VIEW_IDS;
    static {
        SparseIntArray sparseArray = new SparseIntArray();
        VIEW_IDS = sparseArray;
        sparseArray.put(R.id.divider, 5);
    }
    /**
     * Built with id 2 and attached to actionButton; onItemClicked handles id 2 with submit or
     * retake.
     */
    public final ClickHandler primaryClickListener;
    /**
     * Built with id 1 and attached to closeImage; onItemClicked handles id 1 with actions.next.
     */
    public final ClickHandler secondaryClickListener;
    /**
     * Starts at -1, so every bit counts as dirty until invalidateAll in the constructor replaces
     * the value with 2.
     */
    public long pendingFlags = -1;
    public LicenseCaptureBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }
    private LicenseCaptureBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(
                bindingComponent, view, (MaterialButton) views[4],
                (ImageView) views[1], (View) views[5], (TextView) views[3],
                (TextView) views[2]);
        this.actionButton.setTag(null);
        this.closeImage.setTag(null);
        this.headlineText.setTag(null);
        this.bodyText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Uses the dataBinding id from a different R class than the one that supplies the divider
        // id.
        view.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        this.primaryClickListener = new ClickHandler(this, 2);
        this.secondaryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bit 1 is dropped; that is harmless, because
            // bit 2 alone already makes the next pass rebind the texts and reattach the listeners.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long j = 0;
        String title_label_text = null;
        String help_caption_text = null;
        String footer_button_title = null;
        {
            synchronized(this) {
                // Read and clear dirty flags atomically.
                j = pendingFlags;
                pendingFlags = 0;
            }
            // Read into a local once, so a concurrent setter cannot swap the state partway through
            // this pass.
            LicenseCaptureState verificationViewModel = this.verificationViewModel;
            // dirty flag
            long flag = j & 3;
            if (flag != 0) {
                // A null state or a null remote leaves all three strings null, and they are still
                // written to the views below.
                FrontLicenseCaptureRemote verificationViewModelRemote = (verificationViewModel != null) ? verificationViewModel.remote : null;

                // Extract the fields.
                if (verificationViewModelRemote != null) {
                    footer_button_title = verificationViewModelRemote.getFooter_button_title();
                    title_label_text = verificationViewModelRemote.getTitle_label_text();
                    help_caption_text = verificationViewModelRemote.getHelp_caption_text();
                }
            }
        }
        // dirty flag
        long flag = j & 2;
        // Listeners are attached only on a full invalidation. After setVerificationViewModel
        // alone, j is 1, so the texts update and the listeners set earlier stay in place.
        if (flag != 0) {
            actionButton.setOnClickListener(primaryClickListener);
            closeImage.setOnClickListener(secondaryClickListener);
        }
        if ((j & 3) != 0) {
            TextViewBindings.setTextIfChanged(actionButton, footer_button_title);
            TextViewBindings.setTextIfChanged(headlineText, help_caption_text);
            TextViewBindings.setTextIfChanged(bodyText, title_label_text);
        }
    }

    @Override
    public final void setVerificationViewModel(LicenseCaptureState verificationViewModel) {
        this.verificationViewModel = verificationViewModel;
        synchronized(this) {
            // ORing keeps a pending bit 2. If invalidateAll is also pending, the next pass sees j
            // = 3 and does both parts.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        LicenseCaptureState verificationViewModel = this.verificationViewModel;
        // When no state has been set, clicks from both sources are ignored.
        switch(sourceId) {
            case 1: {
                boolean verificationViewModelJavaLangObjectNull = (verificationViewModel) != (null);
                if (verificationViewModelJavaLangObjectNull) {

                    verificationViewModel.actions.next();
                }
                break;
            }
            case 2: {
                boolean verificationViewModelJavaLangObjectNull = (verificationViewModel) != (null);
                if (verificationViewModelJavaLangObjectNull) {
                    // The same button covers both outcomes: it submits when the status is complete
                    // and otherwise asks for a retake.
                    if (verificationViewModel.status.isComplete()) {
                        verificationViewModel.actions.submit();
                    } else {
                        verificationViewModel.actions.retake();
                    }
                }
                break;
            }
        }
    }
}
