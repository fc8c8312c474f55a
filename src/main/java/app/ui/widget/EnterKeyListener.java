package app.ui.widget;

import android.view.KeyEvent;
import android.view.View;

import j3.a0_2;

public final class EnterKeyListener implements View.OnKeyListener {
    public final ae0.a_2 enterAction;

    public EnterKeyListener(ae0.a_2 enterAction) {
        this.enterAction = enterAction;
    }

    /**
     * Only key-down fires, so one Enter press runs the action once. Every other key returns false
     * and passes on.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean consumed = false;
        ae0.a_2 enterAction = this.enterAction;
        a0_2.e(enterAction, "$enterAction");
        // Action 0 is ACTION_DOWN, key 66 is KEYCODE_ENTER.
        if (event.getAction() == 0 && keyCode == 66) {
            enterAction.invoke();
            consumed = true;
        }
        return consumed;
    }
}
