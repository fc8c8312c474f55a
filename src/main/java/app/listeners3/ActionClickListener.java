package app.listeners3;

import android.view.View;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.forms.FormDocPreviewFragment;

/** Click listener shared by several screens; {@code type} selects the handler for {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The type code picks both the handler and the cast applied to target; a target of the wrong
     * class for its code fails with ClassCastException on click.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.c((LinkItemAlreadySuccessFragment) target, view); break;
            case 1: FormDocPreviewFragment.b((FormDocPreviewFragment) target, view); break;
            // Kinds 2 (a claim screen's close) and 3 (a date-and-location screen's next) are left
            // out: the screens they name have no such members and nothing in the tree builds them.
            default: break;
        }
    }

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
