/*
 * Runs a stored action when Enter is pressed on a view and reports the key as consumed; every
 * other key, and Enter's key-up, passes through unhandled.
 */
package app.ui.widget;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EnterKeyListener implements View.OnKeyListener {
    public final Function0 enterAction;

    public EnterKeyListener(Function0 enterAction) {
        this.enterAction = enterAction;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean consumed = false;
        Function0 enterAction = this.enterAction;
        Intrinsics.checkNotNullParameter(enterAction, "$enterAction");
        // Checking ACTION_DOWN fires the action once per press instead of again on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            enterAction.invoke();
            consumed = true;
        }
        return consumed;
    }
}
