/*
 * Shows a survey's multiple-choice question as a single-question screen and reacts to the user
 * scrolling its answer list. onCreate reads the survey from the "survey" argument before any view
 * exists, so the later callbacks can rely on it being set or null. initViews puts the activity
 * into single-question mode, shows the shadow, enables the list without a scrollbar and picks a
 * fade overlay background from the theme. Both setAnswer and the scroll listener end by calling
 * showSurvey(survey, false).
 */
package com.instabug.survey.ui.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.base.mcq.QuestionSurveyFragment;

/**
 * MCQ fragment of a single-question survey.
 * Shows a fade overlay over the answers list and refreshes the survey once the user starts scrolling it.
 */
public class McqSurveyFragment extends QuestionSurveyFragment {

    //Constants
    public static final int DEFAULT_POSITION = 0;
    /**
     * Found by id in initViews and stays null if the layout has no fade view.
     */
    public View fadeView;

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        fadeView = findViewById(R.id.survey_mcq_fade);

        // The activity is cast to SurveyActivity, so this returns before the cast; the shadow,
        // list and fade setup are skipped too.
        if (getActivity() == null) return;

        ((SurveyActivity) getActivity()).setSingleQuestionMode(true);

        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }

        if (listView != null) {
            listView.setEnabled(true);
            listView.setVerticalScrollBarEnabled(false);
        }

        if (fadeView == null) return;

        // Only the light theme gets the light drawable; any other theme value uses the dark one.
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }
        fadeView.setVisibility(View.VISIBLE);
    }


    @Override
    public final void setAnswer(String answer) {
        // if survey is available
        if (survey != null) {
            // set the answer of the first question
            if (survey.getQuestions() != null && survey.getQuestions().size() != 0) {
                // DEFAULT_POSITION is 0, so in a survey with three questions only the first one
                // receives the answer; the size check above keeps an empty list from throwing
                // here.
                survey.getQuestions().get(DEFAULT_POSITION).setAnswer(answer);
                showSurvey(survey, false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getSerializable returns null when the key is missing, which leaves setAnswer and the
            // scroll listener doing nothing.
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listView == null) return;

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
                // refresh the survey once the user starts a touch scroll
                if (survey != null && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // Runs only when a finger-driven scroll begins, not on fling or idle, so each
                    // new touch scroll calls showSurvey again.
                    showSurvey(survey, false);
                }
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

}
