/*
 * Screens the survey presenter can ask its fragment-based view to show: question options, the
 * second question, the review request, and the done, finished and thank-you states.
 */
package app.survey.ui;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface SurveyView extends BaseContract.View<Fragment> {
    void navigateToSecondQuestion(Survey survey);

    void showQuestionAndOptions(String str, String str2, String str3);

    void showRateAppPrompt(Survey survey);

    void showReviewRequested(Survey survey);

    void showSecondAnswerDone(Survey survey);

    void showSecondQuestionOptions(String str, String str2, String str3);

    void showSurveyFinished(Survey survey);

    void showSurveyThanks(Survey survey);
}
