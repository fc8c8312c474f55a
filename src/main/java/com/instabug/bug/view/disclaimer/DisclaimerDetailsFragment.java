/*
 * Shows the full text of one Disclaimer, passed in the fragment arguments under the "disclaimer"
 * key, in a single TextView inside the layout returned by getLayout.
 */
package com.instabug.bug.view.disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

import reportdata.Disclaimer;

/**
 *  Shows the details of a disclaimer item which is of type {@link Disclaimer}
 */
public class DisclaimerDetailsFragment extends InstabugBaseFragment {

    public static final int DEFAULT_VALUE = 0;

    public TextView detailsText;

    @Override
    public final void initViews(View rootView, Bundle savedInstanceState) {
        detailsText = (TextView) findViewById(R.id.instabug_disclaimer_details);

        // If there are no arguments, the text view stays empty. Otherwise the Disclaimer's value
        // goes through String.valueOf and is written with the wrapped setText call, and only when
        // both the item and the view exist.
        if (getArguments() == null)
            return;

        Disclaimer disclaimer = (Disclaimer) getArguments().getSerializable("disclaimer");

        if (disclaimer != null && detailsText != null) {
            HeapInternal.suppress_android_widget_TextView_setText(detailsText, String.valueOf(disclaimer.value));
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.instabug_lyt_disclaimer_details;
    }
}
