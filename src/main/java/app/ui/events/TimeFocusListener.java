/*
 * Opens the date-and-location screen's time picker whenever the view it listens on gains focus;
 * the fragment given at construction is the one that shows the picker.
 */
package app.ui.events;

import android.view.View;

import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment;

public final class TimeFocusListener implements View.OnFocusChangeListener {
    public final SelectDateAndLocationFragment fragment;

    public TimeFocusListener(SelectDateAndLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus opens the time picker; losing focus is ignored.
        if (hasFocus) {
            fragment.showTimePicker();
        }
    }
}
