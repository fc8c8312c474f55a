/*
 * Shows one multiple-choice survey question as a grid of options and passes the user's pick back
 * to the survey controller. The question comes in through the fragment arguments in onCreate, and
 * onViewCreated builds an OptionsListAdapter over it and preselects any earlier answer. When an
 * option is clicked, the adapter calls onOptionSelected, which stores the answer on this question
 * and on the matching question of the controller's survey. getSelectedAnswer then reads the
 * selection back from the adapter.
 */
package com.instabug.survey.ui.step.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.base.GestureSurveyFragment;
import com.instabug.survey.ui.base.SurveyController;
import questions.Question;

public class McqSurveyFragment extends GestureSurveyFragment implements OptionsAdapter.OptionSelectListener{
    public OptionsListAdapter adapter;
    public GridView gridView;

    @Override
    public final String getSelectedAnswer() {
        // Returns the option at the adapter's selected position; with no adapter or no selection
        // (-1), it shows a "no answer" toast and returns null.
        if( adapter != null && (
                adapter.selectedPosition == -1 ?
                        null : adapter.getItem(adapter.selectedPosition)
                ) != null) {
            return adapter.selectedPosition == -1 ? null : adapter.getItem(adapter.selectedPosition);
        } else {
            if (getContext() != null)
                Toast.makeText(getContext(), getLocalizedString(R.string.instabug_str_error_survey_without_answer), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);
        gridView = (GridView) view.findViewById(R.id.instabug_survey_mcq_grid_view);

        // setupViews runs after the question text view and the grid are found, so it sees them
        // set.
        setupViews();
    }

    @Override
    public final int getLayout() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void onOptionSelected(String answer) {
        if (question == null) {
            return;
        }
        // The answer goes on this fragment's question first, then it is copied onto the
        // controller's own survey below.
        question.setAnswer(answer);

        if (surveyCallback != null) {
            Question answeredQuestion = question;
            SurveyController controller = (SurveyController) surveyCallback;
            Survey survey = controller.survey;
            // Copy the answer onto the matching question of the running survey
            if (survey != null && survey.getQuestions() != null) {
                // Finds the question in the survey by id, so the answer lands on the right step;
                // onAnswerChanged(true) then tells the controller that an answer now exists.
                controller.survey.getQuestions().get(controller.getQuestionIndex(answeredQuestion.id)).setAnswer(answeredQuestion.answer);
                controller.onAnswerChanged(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment, and with it the question and adapter, across configuration changes.
        setRetainInstance(true);

        if(getArguments()!=null){
            // Reads the question passed under the "question" key; without arguments it stays null
            // and onViewCreated builds nothing.
            question = (Question) getArguments().getSerializable("question");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        if (question != null && getActivity() != null && questionTextView != null) {
            if (question.text != null) {
                HeapInternal.suppress_android_widget_TextView_setText(questionTextView, question.text);
            }

            adapter = new OptionsListAdapter(getActivity(), question, this);
            if (gridView != null) {
                gridView.setAdapter(adapter);
            }

            // Preselect the option matching a previously given answer
            String answer = question.answer;
            // Unlike the exact match in the adapter's constructor, this check ignores case, so an
            // earlier answer of "yes" still selects an option "Yes"; the first match wins.
            if (answer != null && !answer.isEmpty()) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (answer.equalsIgnoreCase(adapter.getItem(i))) {
                        adapter.selectedPosition = i;
                        break;
                    }
                }
            }
        }
    }
}
