/*
 * Shows the NPS question of a survey in single-question mode. It reads the whole survey from the
 * "survey" argument and overrides score handling: the score goes to the survey's first question
 * and showSurvey(survey, false) is called, instead of the base class syncing through the
 * controller. initViews also switches the activity into single-question mode and shows the shadow.
 */
package com.instabug.survey.ui.nps.single;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.nps.NpsSurveyFragment;

/**
 * A fragment that shows a single-question survey.
 */
public class SingleQuestionNpsFragment extends NpsSurveyFragment {

    /**
     * Used below as the index of the first question, not as a score value.
     */
    public static final int INITIAL_SCORE = 0;

    @Override
    public final void onScoreSelected(int score) {
        // if survey is available
        if (survey != null) {
            // set the answer of the first question
            if (survey.getQuestions() != null && survey.getQuestions().size() > INITIAL_SCORE) {
                // A score of 9 becomes "9" on question 0; the size check above skips an empty
                // question list.
                survey.getQuestions().get(INITIAL_SCORE).setAnswer(String.valueOf(score));
                showSurvey(survey, false);
            }
        }
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // Returning here avoids casting a missing activity to SurveyActivity and also leaves the
        // shadow hidden.
        if (getActivity() == null) return;

        ((SurveyActivity) getActivity()).setSingleQuestionMode(true);

        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
