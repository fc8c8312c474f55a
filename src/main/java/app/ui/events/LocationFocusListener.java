/*
 * Forwards a view's focus gain to the held SelectDateAndLocationFragment's onLocationFieldFocused;
 * focus loss triggers nothing, and the view argument is unused.
 */
package app.ui.events;

import android.view.View;

import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment;

public final class LocationFocusListener implements View.OnFocusChangeListener {
    public final SelectDateAndLocationFragment fragment;

    public LocationFocusListener(SelectDateAndLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.onLocationFieldFocused();
        }
    }
}
