/*
 * Focus listener for the clear-button field: every focus change first refreshes the right
 * drawable's visibility, then forwards the view and the new focus state to the caller-supplied
 * listener when one was given.
 */
package app.ui.widget2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Function0 updateRightDrawable = this.updateRightDrawable;
        Function2 focusListener = this.focusListener;
        Intrinsics.checkNotNullParameter(updateRightDrawable, "$updateRightDrawable");
        updateRightDrawable.invoke();
        // focusListener is optional; when it is null only the refresh runs.
        if (focusListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            focusListener.invoke(view, Boolean.valueOf(hasFocus));
        }
    }

    public final Function2 focusListener;

    /**
     * The same routine the text watcher runs, so both paths apply one visibility rule.
     */
    public final Function0<Unit> updateRightDrawable;

    public FocusChangeListener(Function0 updateRightDrawable, Function2 focusListener) {
        this.updateRightDrawable = updateRightDrawable;
        this.focusListener = focusListener;
    }
}
