// Stand-in (help-centre case SDK, not served; it names the tree's new-case screen): submits the new
// case (a subject is required) with a progress dialog and closes the screen once the server has
// it; going back from a form with text asks to discard it first.
package publishercore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.cases.ui.internal.features.publisher.CasePublisherView;
import com.salesforce.android.cases.ui.internal.features.publisher.SalesforceConfirmationDialogFragment;
import com.salesforce.android.cases.ui.internal.features.shared.SalesforceProgressDialogFragment;

import app.map.TextChecks;
import casecore.CaseClient;

/**
 * The form's error view and inputs come from the CasePublisherView given here. Dialogs are found
 * again by the two tags below, so show and dismiss must use the same tag for a dialog to close.
 */
public class CasePublisherPresenter {
    static final String PROGRESS = "case_publisher_progress";
    static final String CONFIRM = "case_publisher_confirm";

    public final AppCompatActivity activity;
    public final CasePublisherView view;
    public final CaseClient client;
    /**
     * Set by onDestroy, or by the controller's onFinish. While it is true, the createCase
     * callbacks return before they touch the dialog, the view or the activity.
     */
    public boolean destroyed;

    public CasePublisherPresenter(AppCompatActivity activity, CasePublisherView view, CaseClient client) {
        this.activity = activity;
        this.view = view;
        this.client = client;
    }

    public void submit(String subject, String description) {
        // Hides the error left by an earlier failed attempt before this one is checked.
        view.errorView.setVisibility(View.GONE);
        // When TextChecks rejects the subject, the input shows the required error and nothing is
        // sent; no progress dialog opens.
        if (!TextChecks.isNotNullOrBlank(subject)) {
            view.subjectInput.setError(activity.getString(R.string.cases_publisher_subject_required));
            return;
        }
        show(new SalesforceProgressDialogFragment(), R.string.cases_publisher_progress_title, R.string.cases_publisher_progress_message, PROGRESS);
        // Only trimmed text is sent, so a subject of "  Flat tyre " goes as "Flat tyre".
        client.createCase(subject.trim(), description.trim(), new CaseClient.Callback<String>() {
            @Override
            public void onResult(String caseId) {
                // A result that arrives after the screen is gone is dropped, so a finished
                // activity is not given a result or finished again.
                if (destroyed) return;
                dismiss(PROGRESS);
                // The caller gets the new case's id under EXTRA_CASE_ID, with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_CASE_ID", caseId));
                activity.finish();
            }

            @Override
            public void onError(Exception error) {
                if (destroyed) return;
                // On failure the progress dialog closes and the error view shows, while the form
                // keeps its text for another try.
                dismiss(PROGRESS);
                view.errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void handleBackPress() {
        // Leaves at once only when both fields are empty; text in either field opens the discard
        // dialog first, and its answers go to the view.
        if (view.subjectInput.length() == 0 && view.descriptionInput.length() == 0) {
            activity.finish();
            return;
        }
        SalesforceConfirmationDialogFragment dialog = new SalesforceConfirmationDialogFragment();
        dialog.listener = view;
        show(dialog, R.string.cases_publisher_discard_title, R.string.cases_publisher_discard_message, CONFIRM);
    }

    /** The discard dialog's continue: the form is dropped. */
    public void handleConfirm() {
        dismiss(CONFIRM);
        activity.finish();
    }

    private void show(DialogFragment dialog, int title, int message, String tag) {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("message", message);
        dialog.setArguments(args);
        // The tag is what dismiss later looks the dialog up by.
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    private void dismiss(String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // If no dialog is found under the tag, or it is not a DialogFragment, nothing happens;
        // dismissAllowingStateLoss still closes it after the activity has saved its state.
        if (dialog instanceof DialogFragment) ((DialogFragment) dialog).dismissAllowingStateLoss();
    }

    public void onDestroy() {
        destroyed = true;
    }
}
