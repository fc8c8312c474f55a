/*
 * Formats a phone number as it is typed by inserting punctuation at fixed lengths. Each text
 * change inspects the whole field and inserts at most one character just before the newest one,
 * then moves the cursor to the end. Setting the text fires this watcher again, which lets the
 * closing parenthesis and the space be added in two passes.
 */
package app.support3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

// Inserts phone number punctuation, "(xxx) xxx-xxxx", while the user types.
public final class PhoneNumberFormatter implements TextWatcher {
    public final EditText editText;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before,
                                        int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        String editTextStr = editText.getText().toString();
        int length = editTextStr.length();
        final String addValue;

        boolean isWeirdCharacter =
                StringsKt.startsWith(editTextStr, " ", false);

        // Text that starts with a space is left untouched.
        if (isWeirdCharacter) {
            return;
        }

        // Each length is paired with a contains check, so each mark is added once. Typing 5556
        // after (555 gives (555)6 at length 5. The nested call then adds the space to give (555)
        // 6, and at length 10 the dash gives (555) 666-7.
        if (length == 1 && !Intrinsics.areEqual(StringsKt.contains(editTextStr, "(", false), true)) {
            addValue = "(";
        } else if (length == 5 && !Intrinsics.areEqual(StringsKt.contains(editTextStr, ")", false), true)) {
            addValue = ")";
        } else if (length == 6
                && !Intrinsics.areEqual(StringsKt.contains(editTextStr, " ", false), true)) {
            addValue = " ";
        } else if (length == 10
                && !Intrinsics.areEqual(StringsKt.contains(editTextStr, "-", false), true)) {
            addValue = "-";
        } else {
            addValue = null;
        }

        String newValue;

        if (addValue == null) {
            return;
        } else {
            // Inserting at length - 1 places the mark before the newest character, so typing 5
            // into an empty field gives (5.
            newValue = new StringBuilder(editTextStr).insert(length - 1,
                    addValue).toString();
            // Setting the text re-enters onTextChanged. The contains checks end the chain once the
            // new length matches no rule.
            HeapInternal.suppress_android_widget_TextView_setText(this.editText, newValue);
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public PhoneNumberFormatter(EditText editText) {
        this.editText = editText;
    }
}
