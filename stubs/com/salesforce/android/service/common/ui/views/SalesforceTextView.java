// Stand-in (the support SDK's common UI, not served): its text view.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SalesforceTextView extends AppCompatTextView {
    public SalesforceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
