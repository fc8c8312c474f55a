/*
 * Binds the contact step's views to a RegisterViewModel in both directions. Text typed into the
 * email, phone and zip inputs reaches afterTextChanged through ListenerCallback watchers and is
 * handed to HashCombiner.update together with the matching live data. The opt-in checkbox posts
 * its state to optInShortCode through CheckedChangeListener. The other direction runs in
 * executeBindings, which reads the pendingFlags bits set by onFieldChange, setViewModel and
 * invalidateAll, and from them updates the checkbox, the hints and which listeners are attached.
 * Bit 1 means optInShortCode changed, bit 2 means a new view model, and bit 4 means a full rebind.
 */
package app.signup.ui;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.coremodule.db.AuthRegisEmailRemote;
import com.lanletor.hyrecarandroid.R;

import java.util.regex.Pattern;

import app.binding2.CompoundButtonBindings;
import app.binding2.TextViewBindings;
import app.callback.ListenerCallback;
import util.HashCombiner;
import auth.register.RegisterViewModel;

public final class SignUpContactBindingImpl extends SignUpContactBinding implements ListenerCallback.Callback {

    /**
     * Maps view ids to slots of the array that mapBindings fills. Only slots 6 to 8 are found by
     * id, while the constructor reads all nine slots, 0 to 8.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Dirty bits that executeBindings reads and clears. Every access holds the object lock, so a
     * bit set while a pass is running is kept for the next pass.
     */
    public long pendingFlags;
    public final ListenerCallback emailTextWatcher;
    public final ListenerCallback phoneTextWatcher;
    public final ListenerCallback zipCodeTextWatcher;
    public final CheckBox optInCheckBox;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.signUpPhoneLayout, 6);
        viewIdToIndex.put(R.id.signUpZipCodeLayout, 7);
        viewIdToIndex.put(R.id.optInShortCodeText, 8);
    }

    public SignUpContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, matching slots 0 through 8 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    private SignUpContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 emailLayout, 2 emailInput, 3 phoneInput, 4 zipCodeInput, 5 the checkbox, 6
        // phoneLayout, 7 zipCodeLayout, 8 optInShortCodeText.
        super(bindingComponent, root, (TextView) bindings[8], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[6], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[7]);
        // -1 marks every bit dirty until invalidateAll at the end of this constructor replaces it
        // with 4.
        this.pendingFlags = -1L;
        ScrollView scrollView1 = (ScrollView) bindings[0];
        // The views in slots 0 to 5 have their tags set to null once mapped; the id-mapped views
        // in slots 6 to 8 keep theirs.
        scrollView1.setTag(null);
        this.optInCheckBox = (CheckBox) bindings[5];
        this.optInCheckBox.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.zipCodeInput.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 match the email, phone and zip cases in afterTextChanged. Swapping
        // them would route typed text into the wrong live data.
        this.phoneTextWatcher = new ListenerCallback(this, 2);
        this.emailTextWatcher = new ListenerCallback(this, 1);
        this.zipCodeTextWatcher = new ListenerCallback(this, 3);
        // By this point the three watchers and optInCheckedListener already exist, because the
        // instance initializer runs before this body. That matters because the rebind scheduled
        // here attaches them.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            MutableLiveData liveLiveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long _pendingFlags;
        synchronized (this) {
            // Snapshot and clear together, so bits set by another caller after this point survive
            // for the next pass.
            _pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        RegisterViewModel viewModel = this.viewModel;
        // Nonzero when any of bits 1, 2 or 4 is set.
        long liveLongLiveData = _pendingFlags & 7L;
        boolean liveDataOptInShortCodeBoolean = false;
        String entityAuthRegisEmailRemoteEmailPlaceholder;
        String entityAuthRegisEmailRemoteZipCodePlaceholder;
        String entityAuthRegisEmailRemotePhonePlaceholder;
        if (liveLongLiveData != 0L) {
            // Placeholders are read only when the model changed or a full rebind runs. After
            // setViewModel the flags are 2, so 2 & 6 = 2 and the hints refresh; a lone
            // optInShortCode change gives 1 & 6 = 0 and leaves them as they are.
            if ((_pendingFlags & 6L) != 0L) {
                AuthRegisEmailRemote authRegisEmailRemote = viewModel != null ? viewModel.getEmailRemoteParams() : null;
                if (authRegisEmailRemote != null) {
                    entityAuthRegisEmailRemoteEmailPlaceholder = authRegisEmailRemote.getEmail_placeholder();
                    entityAuthRegisEmailRemotePhonePlaceholder = authRegisEmailRemote.getPhone_placeholder();
                    entityAuthRegisEmailRemoteZipCodePlaceholder = authRegisEmailRemote.getZip_code_placeholder();
                } else {
                    // With no remote params the hint block below still runs and sets all three
                    // hints to null.
                    entityAuthRegisEmailRemotePhonePlaceholder = entityAuthRegisEmailRemoteEmailPlaceholder = entityAuthRegisEmailRemoteZipCodePlaceholder = null;
                }
            } else {
                // These nulls are never applied, because the hint block below also requires bit 2
                // or 4.
                entityAuthRegisEmailRemotePhonePlaceholder = entityAuthRegisEmailRemoteEmailPlaceholder = entityAuthRegisEmailRemoteZipCodePlaceholder = null;
            }

            // Re-registering slot 0 on each pass makes observation follow the current model's
            // optInShortCode; with no model, null is registered.
            LiveData liveBooleanLiveData = viewModel != null ? viewModel.optInShortCode : null;
            updateLiveDataRegistration(0, liveBooleanLiveData);
            // safeUnbox turns a missing model, missing live data or null value into false.
            liveDataOptInShortCodeBoolean = ViewDataBinding.safeUnbox(
                    liveBooleanLiveData != null ? (Boolean) liveBooleanLiveData.getValue() : null);
        } else {
            entityAuthRegisEmailRemotePhonePlaceholder = entityAuthRegisEmailRemoteEmailPlaceholder = entityAuthRegisEmailRemoteZipCodePlaceholder = null;
        }

        if (liveLongLiveData != 0L) {
            // Runs for any dirty bit, so a change to optInShortCode alone (bit 1) still updates
            // the checkbox.
            CompoundButtonBindings.setCheckedIfChanged(this.optInCheckBox, liveDataOptInShortCodeBoolean);
        }

        // Listeners are attached only on a full rebind (bit 4), which comes from invalidateAll.
        // Bit 2 from setViewModel does not reattach them.
        if ((_pendingFlags & 4L) != 0L) {
            CompoundButtonBindings.bindOnCheckedChanged(this.optInCheckBox, this.optInCheckedListener);
            TextViewBindings.bindTextWatcher(this.emailInput, this.emailTextWatcher, null);
            TextViewBindings.bindTextWatcher(this.phoneInput, this.phoneTextWatcher, null);
            TextViewBindings.bindTextWatcher(this.zipCodeInput, this.zipCodeTextWatcher, null);
        }

        if ((_pendingFlags & 6L) != 0L) {
            // The email hint is set on its TextInputLayout, while the phone and zip hints are set
            // on the edit texts themselves.
            this.emailLayout.setHint(entityAuthRegisEmailRemoteEmailPlaceholder);
            this.phoneInput.setHint(entityAuthRegisEmailRemotePhonePlaceholder);
            this.zipCodeInput.setHint(entityAuthRegisEmailRemoteZipCodePlaceholder);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 passes masks 7, 6 and 4, so the next executeBindings runs every block.
            this.pendingFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableIndex, Object variableValue) {
        boolean variableSet = true;
        switch (variableIndex) {
            // Variable id 10 is the view model; any other id returns false because this binding
            // has no such variable.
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
            // Bit 2 refreshes the hints, the checkbox and its live data registration, but does not
            // reattach listeners. notifyPropertyChanged(10) uses the same id as setVariable.
            this.pendingFlags |= 2L;
        }

        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void afterTextChanged(int code, Editable editable) {
        // Each case drops the edit silently while no view model is bound.
        switch (code) {
            case 1:
                RegisterViewModel viewModel = this.viewModel;
                boolean isNonNull = viewModel != null;
                if (isNonNull) {
                    HashCombiner.update(viewModel.email, editable.toString());
                }
                break;
            case 2:
                viewModel = this.viewModel;
                isNonNull = viewModel != null;
                if (isNonNull) {
                    MutableLiveData<String> phoneLiveData = viewModel.phone;
                    String phoneText = editable.toString();
                    // keep only the digits of the entered phone number
                    Pattern pattern = Pattern.compile("[^0-9]");
                    // For example, "(555) 123-4567" becomes "5551234567", and text with no digits
                    // becomes "".
                    String phoneDigits = pattern.matcher(phoneText).replaceAll("");
                    HashCombiner.update(phoneLiveData, phoneDigits);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                isNonNull = viewModel != null;
                if (isNonNull) {
                    HashCombiner.update(viewModel.zipCode, editable.toString());
                }
                break;
        }

    }

    /**
     * Created by the instance initializer, before the constructor body runs, so it is ready when
     * the first full rebind attaches it to the checkbox.
     */
    public CheckedChangeListener optInCheckedListener;
    {
        optInCheckedListener = new CheckedChangeListener();
    }

    /**
     * Inverse binding for the checkbox, attached on bit 4. On each change it copies isChecked into
     * optInShortCode when both the model and the live data are present.
     */
    class CheckedChangeListener implements InverseBindingListener {

        @Override
        public final void onChange() {
            boolean checkboxState = optInCheckBox.isChecked();
            RegisterViewModel viewModel = SignUpContactBindingImpl.this.viewModel;
            boolean isNonNull = viewModel != null;
            if (isNonNull) {
                MutableLiveData<Boolean> liveDataOptInShortCode = viewModel.optInShortCode;
                isNonNull = liveDataOptInShortCode != null;
                if (isNonNull) {
                    // postValue delivers the value on the main thread later, so optInShortCode
                    // does not hold the new state right after onChange returns. The change then
                    // comes back through onFieldChange as bit 1.
                    liveDataOptInShortCode.postValue(checkboxState);
                }
            }
        }
    }
}
