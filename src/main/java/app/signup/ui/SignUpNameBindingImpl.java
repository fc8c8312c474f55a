/*
 * Binds the name step to a RegisterViewModel. Typed first and last names go through
 * ListenerCallback watchers into afterTextChanged, which hands each to HashCombiner.update with
 * the model's firstName or lastName. In the other direction, executeBindings sets the two hints
 * from nameRemoteParams. Two dirty bits drive it: bit 1 from setViewModel refreshes the hints, and
 * bit 2 from invalidateAll also attaches the text watchers. Nothing is observed, so later changes
 * to nameRemoteParams show only after another setViewModel or invalidateAll.
 */
package app.signup.ui;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.coremodule.db.AuthRegisNameRemote;
import com.lanletor.hyrecarandroid.R;

import app.binding2.TextViewBindings;
import app.callback.ListenerCallback;
import util.HashCombiner;
import auth.register.RegisterViewModel;

public final class SignUpNameBindingImpl extends SignUpNameBinding implements ListenerCallback.Callback {

    /**
     * Only slot 4, lastNameLayout, is found by view id; slots 0 to 3 come from the rest of the
     * array of 5 that mapBindings fills.
     */
    public static final SparseIntArray viewIdToIndex;

    public long pendingFlags;
    public final ListenerCallback firstNameTextWatcher;
    public final ListenerCallback lastNameTextWatcher;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.signUpLastNameLayout, 4);
    }

    public SignUpNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private SignUpNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 firstNameLayout, 2 firstNameInput, 3 lastNameInput, 4 lastNameLayout.
        super(bindingComponent, root, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[4]);
        // -1 is replaced by 2 when invalidateAll runs at the end of this constructor.
        this.pendingFlags = -1L;
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[0];
        constraintLayout1.setTag(null);
        this.firstNameInput.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 match the first and last name cases in afterTextChanged.
        this.lastNameTextWatcher = new ListenerCallback(this, 2);
        this.firstNameTextWatcher = new ListenerCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No live data is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long _pendingFlags;
        synchronized (this) {
            // Read and clear under the lock, so bits set later wait for the next pass.
            _pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        RegisterViewModel viewModel = this.viewModel;
        String entityAuthRegisNameRemoteFirstNamePlaceholder;
        String entityAuthRegisNameRemoteLastNamePlaceholder;
        // After setViewModel the flags are 1, so 1 & 3 refreshes the hints while 1 & 2 = 0 skips
        // the watchers. The 2 set by invalidateAll passes both tests.
        if ((_pendingFlags & 3L) != 0L) {
            AuthRegisNameRemote authRegisNameRemote = viewModel != null ? viewModel.nameRemoteParams : null;
            if (authRegisNameRemote != null) {
                entityAuthRegisNameRemoteFirstNamePlaceholder = authRegisNameRemote.getFirst_name_placeholder();
                entityAuthRegisNameRemoteLastNamePlaceholder = authRegisNameRemote.getLast_name_placeholder();
            } else {
                // A null model or null nameRemoteParams clears both hints.
                entityAuthRegisNameRemoteLastNamePlaceholder = entityAuthRegisNameRemoteFirstNamePlaceholder = null;
            }
        } else {
            entityAuthRegisNameRemoteLastNamePlaceholder = entityAuthRegisNameRemoteFirstNamePlaceholder = null;
        }

        if ((_pendingFlags & 2L) != 0L) {
            TextViewBindings.bindTextWatcher(this.firstNameInput, this.firstNameTextWatcher, null);
            TextViewBindings.bindTextWatcher(this.lastNameInput, this.lastNameTextWatcher, null);
        }

        if ((_pendingFlags & 3L) != 0L) {
            // The first name hint is set on its layout and the last name hint on the edit text.
            this.firstNameLayout.setHint(entityAuthRegisNameRemoteFirstNamePlaceholder);
            this.lastNameInput.setHint(entityAuthRegisNameRemoteLastNamePlaceholder);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 passes both masks, so the next pass rebinds everything.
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
        // Edits are dropped while no view model is bound.
        switch (code) {
            case 1:
                RegisterViewModel viewModel = this.viewModel;
                boolean isNonNull = viewModel != null;
                if (isNonNull) {
                    HashCombiner.update(viewModel.firstName, editable.toString());
                }
                break;
            case 2:
                viewModel = this.viewModel;
                isNonNull = viewModel != null;
                if (isNonNull) {
                    HashCombiner.update(viewModel.lastName, editable.toString());
                }
                break;
        }

    }
}
