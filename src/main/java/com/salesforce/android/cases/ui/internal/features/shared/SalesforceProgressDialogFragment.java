/*
 * Shows a progress dialog with no title bar that the user cannot cancel. Its title and message
 * text come from string resource ids passed in the fragment arguments under "title" and "message".
 */
package com.salesforce.android.cases.ui.internal.features.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;
import com.lanletor.hyrecarandroid.R;

public class SalesforceProgressDialogFragment extends AppCompatDialogFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom style is applied in onCreate, before the dialog is created, so it takes
        // effect on the dialog window.
        setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, R.style.Widget_ServiceCase_Dialog);
        setShowsDialog(true);
        // Back presses and outside taps cannot dismiss the dialog, so the code that showed it must
        // dismiss it.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salesforce_progress_dialog, container, false);

        Bundle bundle = getArguments();
        // Without arguments the layout's own texts stay. Both keys are read with getInt, which
        // yields 0 when a key is absent.
        if (bundle != null) {
            HeapInternal.suppress_android_widget_TextView_setText((SalesforceTextView) view.findViewById(R.id.progress_title),
                    bundle.getInt("title"));
            HeapInternal.suppress_android_widget_TextView_setText((SalesforceTextView) view.findViewById(R.id.progress_message),
                    bundle.getInt("message"));
        }
        return view;
    }
}
