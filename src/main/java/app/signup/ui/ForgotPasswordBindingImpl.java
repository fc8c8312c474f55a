/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel. Texts come from the model's
 * request and success records, typing in the email field is forwarded to the model's email, and
 * the footer button calls the model's forgotPassword. Each change sets a bit in dirtyFlags and
 * schedules a rebind. executeBindings then consumes the bits and updates only the views those bits
 * cover. The click and text callbacks come back into onClick and afterTextChanged, which read the
 * current viewModel at call time.
 */
package app.signup.ui;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding2.TextViewBindings;
import app.forgotpassword.ForgotPasswordViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.coremodule.db.AuthForgotPassReqRemote;
import com.lanletor.coremodule.db.AuthForgotPassSuccRemote;
import com.lanletor.hyrecarandroid.R;

import util.HashCombiner;
import app.callback.ClickCallback;
import app.callback.ListenerCallback;

public final class ForgotPasswordBindingImpl extends ForgotPasswordBindingBase implements ClickCallback.ClickHandlerListener, ListenerCallback.Callback {
    /**
     * Created once in the constructor and attached to the footer button only during a full rebind.
     * The id 2 comes back as sourceId, which onClick does not inspect.
     */
    public final ClickCallback footerClickListener;
    /**
     * Reports edits of the email field back through afterTextChanged, with source id 1.
     */
    public final ListenerCallback emailWatcher;
    /**
     * Bit value 1 means the view model changed and bit value 2 means everything must be rebound.
     * It is only read or written inside synchronized (this).
     */
    public long dirtyFlags;
    /**
     * Maps the layout ids of views that have no bound expression to their slot in the array that
     * mapBindings fills. The other slots are found from binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.inputEmailLayout, 8);
        VIEW_ID_MAP.put(R.id.successLayout, 9);
        VIEW_ID_MAP.put(R.id.successImage, 10);
    }

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the total slot count: root 0, bound views 1 to 7, and the three id-mapped views 8
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, ForgotPasswordBindingImpl.VIEW_ID_MAP));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[8], (ConstraintLayout) bindings[9], (MaterialButton) bindings[7]);
        this.dirtyFlags = -1;
        ImageView imageView = (ImageView) bindings[10];
        // Removes the binding tags that mapBindings used to locate these views.
        this.descriptionText.setTag((Object) null);
        this.noteDescription.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.emailLayout.setTag((Object) null);
        this.noteHeader.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.footerButton.setTag((Object) null);
        // Stores this binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        this.footerClickListener = new ClickCallback(this, 2);
        this.emailWatcher = new ListenerCallback(this, 1);
        // Marks a full rebind, so the first executeBindings sets the texts and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String noteDescription2;
        String emailHint;
        String noteDescription;
        String descriptionText2;
        synchronized (this) {
            // The flags are read and reset in one locked step, so a change made while the views
            // are being updated sets its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotPasswordViewModel forgotPasswordViewModel = this.viewModel;
        String resetBtnTitle = null;
        String headline = null;
        AuthForgotPassReqRemote authForgotPassReqRemote = null;
        AuthForgotPassSuccRemote authForgotPassSuccRemote = null;
        // Texts are recomputed when either bit is set. With no view model, or with a null request
        // or success record, the matching values stay null and are applied as null.
        if ((dirtyFlags & 3) != 0) {
            if (forgotPasswordViewModel != null) {
                authForgotPassReqRemote = forgotPasswordViewModel.forgotPasswordRequest;
                authForgotPassSuccRemote = forgotPasswordViewModel.forgotPasswordSuccess;
            }
            if (authForgotPassReqRemote != null) {
                emailHint = authForgotPassReqRemote.getEmail_placeholder();
                noteDescription2 = authForgotPassReqRemote.getNote_description();
                // headline is assigned only here, so it stays null when the request record is
                // absent.
                headline = authForgotPassReqRemote.getNote_header();
            } else {
                emailHint = null;
                noteDescription2 = null;
            }
            if (authForgotPassSuccRemote != null) {
                resetBtnTitle = authForgotPassSuccRemote.getFooter_button_title();
                noteDescription = authForgotPassSuccRemote.getDescription_text();
                descriptionText2 = authForgotPassSuccRemote.getTitle_text();
            } else {
                noteDescription = null;
                descriptionText2 = null;
            }
        } else {
            noteDescription = null;
            descriptionText2 = null;
            emailHint = null;
            noteDescription2 = null;
        }
        // Example: after construction and then setViewModel the flags are 2 | 1 = 3, so this block
        // and the listener block both run. A later setViewModel alone sets only 1, so the texts
        // refresh but the listeners are not reattached.
        if ((dirtyFlags & 3L) != 0L) {
            // descriptionText, titleText and footerButton take their text from the success record.
            // noteDescription, the email hint and noteHeader take theirs from the request record.
            TextViewBindings.setTextIfChanged(this.descriptionText, noteDescription);
            TextViewBindings.setTextIfChanged(this.noteDescription, noteDescription2);
            HeapInternal.suppress_android_widget_TextView_setText(this.titleText, descriptionText2);
            this.emailLayout.setHint(emailHint);
            TextViewBindings.setTextIfChanged(this.noteHeader, headline);
            TextViewBindings.setTextIfChanged(this.footerButton, resetBtnTitle);
        }
        // The listeners hold no model reference and read this.viewModel when they fire, so
        // attaching them only on a full rebind is enough.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindings.bindTextWatcher(this.emailInput, this.emailWatcher, null);
            this.footerButton.setOnClickListener(this.footerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending view-model bit. That is harmless
            // because bit 2 also triggers every text refresh.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports the change to property-change listeners with id 10, then schedules the rebind.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object callbackArg_0, int callbackArg_1) {
        // Always false: this binding observes no fields, which matches the count of 0 passed to
        // the superclass.
        return false;
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelNull1 = false;
        // The model is read at click time; with no model set, the click does nothing.
        ForgotPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelNull1 = true;
        }
        if (viewModelNull1) {
            viewModel.forgotPassword();
        }
    }

    @Override
    public void afterTextChanged(int sourceId, Editable callbackArg_0) {
        boolean viewModelNull1 = false;
        ForgotPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelNull1 = true;
        }
        if (viewModelNull1) {
            // On every edit, passes the model's email holder and the new text to
            // HashCombiner.update; nothing happens when no model is set.
            HashCombiner.update(viewModel.email, callbackArg_0.toString());
        }
    }
}
