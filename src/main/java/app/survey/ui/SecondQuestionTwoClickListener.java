/*
 * Dialog button listener that records the click for analytics and then has the survey presenter
 * pick the second question's second option.
 */
package app.survey.ui;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;

public final class SecondQuestionTwoClickListener implements DialogInterface.OnClickListener {
    public final com.instabug.survey.ui.i.d_2 dialog;

    public SecondQuestionTwoClickListener(com.instabug.survey.ui.i.d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, which);
        SurveyPresenter presenter = this.dialog.a;
        // With no presenter, only the click is recorded and the second answer stays unset.
        if (presenter != null) {
            presenter.onSecondQuestionOptionTwo();
        }
    }
}
