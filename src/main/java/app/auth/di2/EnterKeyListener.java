/*
 * Key listener bound to one LoginFormViewModel; only the key-down of Enter calls submit and is
 * consumed, and every other event passes on to the view.
 */
package app.auth.di2;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final LoginFormViewModel viewModel;

    public EnterKeyListener(LoginFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // submits the form when Enter is pressed
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Checking ACTION_DOWN keeps the key release from submitting a second time.
            viewModel.submit();
            // true consumes the event so the view does not handle Enter itself.
            return true;
        }
        return false;
    }
}
