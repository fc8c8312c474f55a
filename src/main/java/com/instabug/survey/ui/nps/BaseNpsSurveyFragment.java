/*
 * Shows one NPS question and writes the chosen score back into the survey. onCreate reads the
 * question from the "question" argument and retains the instance; initViews binds the question
 * text and the NpsView and registers this fragment as its selection listener. onViewCreated shows
 * the question text and restores any earlier score. On each selection the answer is stored on the
 * fragment's question and then on the matching entry of the controller's survey, found by question
 * id.
 */
package com.instabug.survey.ui.nps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.ui.base.GestureSurveyFragment;
import com.instabug.survey.ui.base.SurveyController;
import com.instabug.survey.ui.custom.NpsView;
import questions.Question;
import views.NpsSelectionContract;

public abstract class BaseNpsSurveyFragment extends GestureSurveyFragment implements NpsSelectionContract.OnSelectionListener {

    // UI sub views
    public NpsView npsView;

    public BaseNpsSurveyFragment() {
    }


    @Override
    public void onScoreSelected(int score) {
        if (question == null) {
            return;
        }
        // A score of 7 is stored as "7"; onViewCreated parses this string back into the NpsView.
        question.setAnswer(String.valueOf(score));

        // sync the answer into the controller's survey and enable submitting
        if (surveyCallback != null) {
            // The callback must be a SurveyController, or this cast throws ClassCastException.
            SurveyController controller = (SurveyController) surveyCallback;
            if (controller.survey != null && controller.survey.getQuestions() != null) {
                // The fragment's question and the controller's list entry are updated separately,
                // with the entry located through getQuestionIndex and the question id.
                controller.survey.getQuestions().get(controller.getQuestionIndex(question.id)).setAnswer(question.answer);
                // Every selection yields a non-null answer, so any score enables submitting.
                controller.setSubmitButtonEnabled(true);
            }
        }

    }

    @Override
    public final int getLayout() {
        return R.layout.instabug_dialog_nps_survey;
    }

    /**
     * Returns the current answer string, or null when no question was passed in.
     */
    @Override
    public final String getSurveyType() {
        if (question != null) {
            return question.answer;
        }
        return null;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);

        npsView = (NpsView) view.findViewById(R.id.instabug_survey_nps_layout);
        if (npsView != null) {
            npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the question field across configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (question == null) {
            return;
        }
        if (questionTextView != null && question.text != null) {
            questionTextView.setText(question.text);
        }
        // The empty check avoids parsing ""; a non-numeric answer would make parseInt throw
        // NumberFormatException.
        if (npsView != null && question.answer != null && question.answer.length() > 0) {
            npsView.setScore(Integer.parseInt(question.answer));
        }
    }

}
