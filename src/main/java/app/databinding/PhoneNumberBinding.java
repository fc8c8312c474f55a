/*
 * Binds the phone-number edit screen to a ProfileViewModel through dirty bits. Each setter or
 * observed change sets a bit in dirtyFlags and requests a rebind; executeBindings later takes and
 * clears the bits and refreshes only the views whose masks match. The typed text flows back to
 * viewModel.inputText through phoneTextWatcher. The loading flag is observed as LiveData, so its
 * changes alone redraw the progress indicator. The submit click goes through ClickCallback to
 * onClick, which calls the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.profile.ProfileViewModel;

/**
 * The fragment_update_phone binding: the typed number goes to viewModel.inputText (read back on
 * binding only), the progress shows while viewModel.isChatbotOn (the phone calls' loading flag,
 * tracked) is set, and the submit button continues to phone verification with the typed number.
 */
public final class PhoneNumberBinding extends PhoneEditBinding implements ClickCallback.ClickHandler {
    /**
     * Maps layout view ids to their slots in the bindings array that mapBindings fills; slot 0 is
     * the root, so the constructor's casts depend on these indexes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inputLayout, 1);
        sViewsWithIds.put(R.id.inputEditText, 2);
        sViewsWithIds.put(R.id.loadingIndicator, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
    }

    /**
     * Runs when the field's text changes; while no view model is set, the typed text is dropped.
     */
    public final InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(inputEditText);
            ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.inputText.setValue(text);
            }
        }
    };

    public final ClickCallback submitClickListener;
    /**
     * Bits: 0x2 means the loading LiveData changed, 0x4 means the view model was replaced, 0x8
     * asks for a full rebind; it starts at -1 until invalidateAll sets it.
     */
    public long dirtyFlags = -1L;

    public PhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PhoneNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
                (ProgressBar) bindings[3], (MaterialButton) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        this.submitClickListener = new ClickCallback(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the text watcher and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the loading LiveData registered in executeBindings, marks a change; any
        // other field id is ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;
        String text = null;
        Boolean loading = null;
        // Example: setViewModel sets 0x4, which matches both 0xd and 0xe, so text and loading are
        // rebound, but the listeners, under 0x8 only, are not. A loading change sets 0x2, which
        // matches only 0xe, so the typed text is left alone.
        if ((flags & 0xdL) != 0) {
            MutableLiveData<String> input = viewModel != null ? viewModel.inputText : null;
            // Read, not tracked: only the field's own text watcher writes it.
            text = input != null ? input.getValue() : null;
        }
        if ((flags & 0xeL) != 0) {
            LiveData<Boolean> isLoading = viewModel != null ? viewModel.isChatbotOn : null;
            // The base's one tracked field (its size 1): the model sets it as the phone calls run.
            updateLiveDataRegistration(0, isLoading);
            loading = isLoading != null ? isLoading.getValue() : null;
        }
        if ((flags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(inputEditText, text);
        }
        if ((flags & 0x8L) != 0) {
            TextViewBindings.bindTextWatcher(inputEditText, null, phoneTextWatcher);
            submitButton.setOnClickListener(submitClickListener);
        }
        if ((flags & 0xeL) != 0) {
            BindingAdapters.setVisible(loadingIndicator, loading);
        }
    }

    @Override
    public void onClick(int sourceId, View view) {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onContinueClicked();
        }
    }
}
