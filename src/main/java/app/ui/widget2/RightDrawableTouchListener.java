/*
 * Touch listener that treats touches landing in the EditText's right padding strip as taps on the
 * right compound drawable and runs the click callback with the captured field.
 */
package app.ui.widget2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class RightDrawableTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Function1 onClicked = this.onClicked;
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(onClicked, "$onClicked");
        Intrinsics.checkNotNullParameter(editText, "$this_onRightDrawableClicked");
        // A touch inside the right padding area hits the right drawable
        if ((view instanceof EditText) && ((EditText) view).getWidth() - ((EditText) view).getTotalPaddingRight() <= event.getX()) {
            // The callback fires once per tap on release, not on press.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onClicked.invoke(editText);
            }
            // Every event in the strip, including the press and any moves, is consumed so the
            // EditText does not handle it; for example, with width 300 and total right padding 48,
            // any x of 252 or more is in the strip.
            return true;
        }
        return false;
    }

    public final Function1 onClicked;

    public final EditText editText;

    public RightDrawableTouchListener(Function1 onClicked, EditText editText) {
        this.onClicked = onClicked;
        this.editText = editText;
    }
}
