package callback;

import android.text.Editable;

import app.binding2.TextViewBindings;

/**
 * The after-text-changed listener a data-binding class sets on its text field: it forwards each
 * change to the binding.
 */
public final class RadioGroupListener implements TextViewBindings.AfterTextListener {
    /** Implemented by a binding that handles its field's text changes. */
    public interface RadioCheckedCallback {
        void onAfterTextChanged(Editable s);
    }

    public final RadioCheckedCallback callback;

    public RadioGroupListener(RadioCheckedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.onAfterTextChanged(s);
    }
}
