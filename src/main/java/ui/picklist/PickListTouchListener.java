/*
 * Touch listener that turns the release of a touch into a click on the pick list's field b.
 */
package ui.picklist;

import android.view.MotionEvent;
import android.view.View;

import com.salesforce.android.service.common.ui.views.SalesforcePickListView;

public final class PickListTouchListener implements View.OnTouchListener {

    public final SalesforcePickListView pickList;

    public PickListTouchListener(SalesforcePickListView pickList) {

        this.pickList = pickList;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is consumed; down and move events return false, so the view still handles
        // them itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            pickList.b.performClick();
            return true;
        }

        return false;
    }
}
