/*
 * Forwards a view's focus gain to the held SelectDateAndLocationFragment's onDateFieldFocused;
 * focus loss triggers nothing, and the view argument is unused.
 */
package app.ui.events;

import android.view.View;

import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment;

public final class DateFocusListener implements View.OnFocusChangeListener {
    public final SelectDateAndLocationFragment fragment;

    public DateFocusListener(SelectDateAndLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            fragment.onDateFieldFocused();
        }
    }
}
