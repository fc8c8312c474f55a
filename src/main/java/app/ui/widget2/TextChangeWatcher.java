/*
 * Adapts a Kotlin callback to Android's TextWatcher, passing the full text as a String after each
 * change; the before and during hooks do nothing.
 */
package app.ui.widget2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
        // Called after the edit is applied, so the callback sees the final text.
        callback.invoke(String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public final Function1<String, Unit> callback;

    public TextChangeWatcher(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }
}
