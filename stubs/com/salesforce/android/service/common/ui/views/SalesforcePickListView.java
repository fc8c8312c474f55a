// Stand-in (the support SDK's common UI, not served): its pick-list view, whose field (b) shows the
// picked value; ui/picklist/PickListTouchListener clicks that field when a touch on the view ends.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SalesforcePickListView extends FrameLayout {
    public final TextView b;

    public SalesforcePickListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new TextView(context);
        addView(b);
    }
}
