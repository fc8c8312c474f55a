/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the AndroidX data-binding
 * adapters (androidx.databinding:databinding-adapters), which is not served. Written for this
 * project with the members the tree's bindings use: setText, which leaves an unchanged text
 * alone (so cursors and watchers are not disturbed), and the AfterTextChanged callback type.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /** Sets the text unless the view already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return;
            }
        } else if (sameCharacters(text, old)) {
            return;
        }
        view.setText(text);
    }

    private static boolean sameCharacters(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            return a == b;
        }
        int length = a.length();
        if (length != b.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** Called after a TextView's text changed. */
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
