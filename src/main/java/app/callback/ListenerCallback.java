package app.callback;

import android.text.Editable;

import app.binding2.TextViewBindings;

/**
 * The after-text-changed listener a binding class sets on its text fields: forwards each change
 * to the binding with the id of the field's binding expression.
 */
public final class ListenerCallback implements TextViewBindings.AfterTextListener {

    /** The binding that handles the changes. */
    public interface Callback {
        void afterTextChanged(int sourceId, Editable editable);
    }

    public final Callback listener;
    public final int sourceId;

    public ListenerCallback(Callback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        listener.afterTextChanged(sourceId, editable);
    }
}
