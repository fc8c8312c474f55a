/*
 * Shows a confirmation dialog that cannot be cancelled, with title and message taken as string
 * resource ids from the "title" and "message" arguments. Continue forwards to the publisher
 * presenter's handleConfirm through the listener, and cancel dismisses the dialog.
 */
package com.salesforce.android.cases.ui.internal.features.publisher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.hyrecarandroid.R;

public class SalesforceConfirmationDialogFragment extends AppCompatDialogFragment {
    /**
     * Must be a CasePublisherView when set, because the continue handler casts it; left null,
     * continue does nothing.
     */
    public ConfirmationListener listener;

    /**
     * Declares no methods and serves only as the type of the listener field.
     */
    public interface ConfirmationListener {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.Widget_ServiceCase_Dialog);
        setShowsDialog(true);

        // Back presses and outside touches cannot close the dialog, which leaves the two buttons
        // as the way out.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salesforce_confirmation_dialog, container, false);

        Bundle args = getArguments();
        // Without arguments the text views keep their layout text; if a key is missing from the
        // arguments, getInt yields 0.
        if (args != null) {
            HeapInternal.suppress_android_widget_TextView_setText(view.findViewById(R.id.progress_title), args.getInt("title"));
            HeapInternal.suppress_android_widget_TextView_setText(view.findViewById(R.id.progress_message), args.getInt("message"));
        }

        view.findViewById(R.id.continue_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        ConfirmationListener confirmationListener = listener;
                        if (confirmationListener != null) {
                            ((CasePublisherView) confirmationListener).presenter.handleConfirm();
                        }
                    }
                });

        view.findViewById(com.belsaro.R.id.cancel_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        // Only closes the dialog; the listener is not told about the cancel.
                        getDialog().dismiss();
                    }
                });

        return view;
    }
}
