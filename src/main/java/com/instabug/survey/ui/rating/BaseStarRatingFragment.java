/*
 * Shows one star-rating question and syncs the rating into the survey. onCreate reads the question
 * from the "question" argument and retains the instance; initViews binds the question text and
 * rating bar and listens for rating changes. onViewCreated shows the text and restores an earlier
 * rating. Each change stores the whole-star rating on the fragment's question, then enables or
 * disables submitting and updates the matching entry in the controller's survey.
 */
package com.instabug.survey.ui.rating;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.ui.base.GestureSurveyFragment;
import com.instabug.survey.ui.base.SurveyController;
import questions.Question;
import views.InstabugRatingBar;

public abstract class BaseStarRatingFragment extends GestureSurveyFragment implements InstabugRatingBar.RatingChangeListener {

    // sub views
    public InstabugRatingBar ratingBar;

    @Override
    public final int getLayout() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public final String getSurveyType() {
        if (ratingBar != null) {
            // The float rating is truncated, so 3.5 becomes "3".
            return (int) ratingBar.getRating() + "";
        }
        return null;
    }

    @Override
    public void onRatingChanged(float rating) {
        if (question == null) return;

        // A rating of 4.0 becomes "4"; anything below 1, such as 0, clears the answer.
        if (rating >= 1) {
            question.setAnswer((int) rating + "");
        } else {
            question.setAnswer(null);
        }

        // sync the answer into the controller's survey and toggle submitting
        if (surveyCallback != null) {
            // The callback must be a SurveyController, or this cast throws ClassCastException.
            SurveyController controller = (SurveyController) surveyCallback;
            if (controller.survey != null) {
                // When the answer was cleared, submitting is disabled and the controller's survey
                // entry is not updated.
                if (question.answer != null && Integer.parseInt(question.answer) >= 1) {
                    controller.setSubmitButtonEnabled(true);
                    if (controller.survey.getQuestions() != null) {
                        // The entry is found by question id through getQuestionIndex.
                        controller.survey.getQuestions().get(controller.getQuestionIndex(question.id)).setAnswer(question.answer);
                    }
                } else {
                    controller.setSubmitButtonEnabled(false);
                }
            }
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // find subviews
        questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);

        ratingBar = (InstabugRatingBar) view.findViewById(R.id.ib_ratingbar);
        if (ratingBar != null) {
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the question or its text is missing, returning here also skips restoring the saved
        // rating.
        if (question == null || questionTextView == null || question.text == null) {
            return;
        }

        // set the question title
        questionTextView.setText(question.text);


        // An empty answer is skipped because Float.valueOf("") would throw NumberFormatException;
        // "4" restores 4.0 stars.
        if (question.answer == null || question.answer.isEmpty() || ratingBar == null) {
            return;
        }

        // set the default value of the question
        ratingBar.setRating(Float.valueOf(question.answer));

    }

}
