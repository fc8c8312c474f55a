package damagesearch;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welvolin.cynodor.selectdamage.views.SelectDamageFragment;

/**
 * On the keyboard's done action in the select-damage screen's text field, closes the keyboard and
 * clears the field's focus.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SelectDamageFragment fragment;

    public SearchEditorActionListener(SelectDamageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            }
            textView.clearFocus();
        }
        // The action is left unconsumed, so the default IME handling still runs.
        return false;
    }
}
