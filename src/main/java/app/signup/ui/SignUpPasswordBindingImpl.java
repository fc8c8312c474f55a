/*
 * Binds the password step to a RegisterViewModel. Typed text reaches afterTextChanged through two
 * ListenerCallback watchers and is handed to HashCombiner.update with the model's password or
 * confirmPassword live data. In the other direction, executeBindings fills the two input hints and
 * the requirements text from passwordRemoteParams. Bit 1 of pendingFlags comes from setViewModel
 * and refreshes that text, and bit 2 comes from invalidateAll and also attaches the watchers. The
 * strength and recommendation views are only held as fields; executeBindings never touches them.
 */
package app.signup.ui;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.coremodule.db.AuthRegisPassRemote;
import com.lanletor.hyrecarandroid.R;

import app.binding2.TextViewBindings;
import app.callback.ListenerCallback;
import util.HashCombiner;
import auth.register.RegisterViewModel;

public final class SignUpPasswordBindingImpl extends SignUpPasswordBinding implements ListenerCallback.Callback {

    /**
     * Slots 4 to 10 are found by view id; the constructor reads all eleven slots, 0 to 10, of the
     * array of 11.
     */
    public static final SparseIntArray viewIdToIndex;

    public long pendingFlags;
    public final ListenerCallback passwordTextWatcher;
    public final ListenerCallback verifyPasswordTextWatcher;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.signUpPasswordTextLayout, 4);
        viewIdToIndex.put(R.id.signUpConfirmedPasswordTextLayout, 5);
        viewIdToIndex.put(R.id.signUpPasswordRecommend, 6);
        viewIdToIndex.put(R.id.signUpPasswordRecommendLetters, 7);
        viewIdToIndex.put(R.id.signUpPasswordRecommendSymbol, 8);
        viewIdToIndex.put(R.id.signUpPasswordRecommendNumber, 9);
        viewIdToIndex.put(R.id.signUpPasswordStrong, 10);
    }

    public SignUpPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdToIndex));
    }

    private SignUpPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 passwordInput, 2 verifyPasswordInput, 3 requirementsText, 5
        // verifyPasswordLayout, 6 recommendLayout, 7 letters, 8 symbol, 9 number, 10 strength.
        // Slot 9 is passed before slot 8 because the parameters list number before symbol.
        super(bindingComponent, root, (TextInputEditText) bindings[2], (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[10]);
        TextInputLayout passwordLayout = (TextInputLayout) bindings[4];
        // -1 is replaced by 2 when invalidateAll runs at the end of this constructor.
        this.pendingFlags = -1L;
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[0];
        constraintLayout1.setTag(null);
        this.verifyPasswordInput.setTag(null);
        this.passwordInput.setTag(null);
        this.requirementsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 match the password and confirm cases in afterTextChanged.
        this.passwordTextWatcher = new ListenerCallback(this, 1);
        this.verifyPasswordTextWatcher = new ListenerCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // No live data is registered, so no field change can arrive.
        return false;
    }

    @Override
    public final void executeBindings() {
        long _pendingFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set later survive for the next pass.
            _pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        RegisterViewModel viewModel = this.viewModel;
        String entityAuthRegisPassRemoteVerifyPasswordPlaceholder;
        String entityAuthRegisPassRemotePasswordPlaceholder;
        String entityAuthRegisPassRemotePasswordRequirementsInstructionsBold;
        // After setViewModel the flags are 1, so 1 & 3 refreshes the text while 1 & 2 = 0 leaves
        // the watchers alone. The 2 set by invalidateAll passes both tests.
        if ((_pendingFlags & 3L) != 0L) {
            AuthRegisPassRemote authRegisPassRemote = viewModel != null ? viewModel.passwordRemoteParams : null;
            if (authRegisPassRemote != null) {
                entityAuthRegisPassRemoteVerifyPasswordPlaceholder = authRegisPassRemote.getVerify_password_placeholder();
                entityAuthRegisPassRemotePasswordPlaceholder = authRegisPassRemote.getPassword_placeholder();
                entityAuthRegisPassRemotePasswordRequirementsInstructionsBold = authRegisPassRemote.getPassword_requirements_instructions_bold();
            } else {
                // A missing model or missing passwordRemoteParams clears both hints and passes
                // null for the requirements text.
                entityAuthRegisPassRemotePasswordPlaceholder = entityAuthRegisPassRemotePasswordRequirementsInstructionsBold = entityAuthRegisPassRemoteVerifyPasswordPlaceholder = null;
            }
        } else {
            entityAuthRegisPassRemotePasswordPlaceholder = entityAuthRegisPassRemotePasswordRequirementsInstructionsBold = entityAuthRegisPassRemoteVerifyPasswordPlaceholder = null;
        }

        if ((_pendingFlags & 3L) != 0L) {
            this.verifyPasswordInput.setHint(entityAuthRegisPassRemoteVerifyPasswordPlaceholder);
            this.passwordInput.setHint(entityAuthRegisPassRemotePasswordPlaceholder);
            TextViewBindings.setTextIfChanged(this.requirementsText, entityAuthRegisPassRemotePasswordRequirementsInstructionsBold);
        }

        if ((_pendingFlags & 2L) != 0L) {
            TextViewBindings.bindTextWatcher(this.verifyPasswordInput, this.verifyPasswordTextWatcher, null);
            TextViewBindings.bindTextWatcher(this.passwordInput, this.passwordTextWatcher, null);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 passes both masks, so the next pass refreshes the text and attaches the
            // watchers.
            this.pendingFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableIndex, Object variableValue) {
        boolean variableSet = true;
        switch (variableIndex) {
            // Id 10 is the view model, the same id notifyPropertyChanged uses; any other id
            // reports false.
            case 10:
                this.setViewModel((RegisterViewModel) variableValue);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }

        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void afterTextChanged(int code, Editable editable) {
        // Both cases drop the edit while no view model is bound.
        switch (code) {
            case 1:
                RegisterViewModel viewModel = this.viewModel;
                boolean isNonNull = viewModel != null;
                if (isNonNull) {
                    HashCombiner.update(viewModel.password, editable.toString());
                }
                break;
            case 2:
                viewModel = this.viewModel;
                isNonNull = viewModel != null;
                if (isNonNull) {
                    HashCombiner.update(viewModel.confirmPassword, editable.toString());
                }
                break;
        }

    }
}
