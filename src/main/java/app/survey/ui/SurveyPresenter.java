/*
 * Drives a two-question rating survey. Each dialog button calls one of the public methods, which
 * stores the chosen option as that question's answer and tells the SurveyView what to show next.
 * When the survey asks for a Google Play rating, the constructor starts a request for review info
 * through the Play review client. Submitting the first answer later launches the review flow, but
 * only while reviewInfo is non-null. The view reference can be empty at any time, so each step
 * checks it before use.
 */
package app.survey.ui;

import app.belsaro.config.AppHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.elnobex.CollectionLifecycle;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.models.Survey;

import app.tasks.AppUpdateTask;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;
import app.tasks.TaskFactory;

import app.appstore.AppStoreUtils;

import app.playlog.PlayLogger;
import app.rating.ReviewRequestCallback;
import app.review.RequestReviewFlowTask;
import app.review.ReviewFlowResultReceiver;
import app.review.ReviewManagerClient;
import app.reviewlisteners.FlowCompleteListener;
import app.reviewlisteners.FlowFailureListener;
import app.reviewlisteners.RequestCompleteListener;
import app.reviewlisteners.RequestFailureListener;
import app.survey.questions.Question;

import java.util.ArrayList;

public final class SurveyPresenter extends BasePresenter<SurveyView> {
    /**
     * Nothing in this class assigns it, so the review flow in submitFirstQuestionAnswer is skipped
     * while it stays null.
     */
    public ReviewInfo reviewInfo = null;
    public Survey survey;

    public SurveyPresenter(SurveyView surveyView, Survey survey2) {
        super(surveyView);
        this.survey = survey2;
        // Requests the in-app review flow up front when the survey asks for a Google Play rating.
        if (survey2.isGooglePlayAppRating() && surveyView.getViewContext() != null && surveyView.getViewContext().getActivity() != null) {
            Context activity = surveyView.getViewContext().getActivity();
            ReviewRequestCallback callback = new ReviewRequestCallback() {
            };
            Context applicationContext = activity.getApplicationContext();
            // Falls back to the activity itself when it has no application context.
            if (applicationContext == null) {
                applicationContext = activity;
            }
            // The client is read back from the wrapper's manager field and cast to
            // ReviewManagerClient again.
            ReviewManagerClient reviewClient = (ReviewManagerClient) new CollectionLifecycle(new ReviewManagerClient(applicationContext)).manager;
            PlayLogger logger = ReviewManagerClient.logger;
            logger.info("requestInAppReview (%s)", reviewClient.packageName);
            AppUpdateTask task = null;
            // A null connection means the Play Store service can't be reached, so the task fails
            // at once with a ReviewException and no request runs.
            if (reviewClient.connection == null) {
                logger.error("Play Store app is either not installed or not the official version");
                task = TaskFactory.forException(new ReviewException());
            } else {
                TaskCompletionSource completionSource = new TaskCompletionSource();
                // The request runs on the client's connection and reports into completionSource,
                // whose task the listeners below attach to.
                reviewClient.connection.execute(new RequestReviewFlowTask(reviewClient, completionSource, completionSource), completionSource);
                task = completionSource.task;
            }
            // Completion is delivered without a given executor, while failures are delivered on
            // the main thread.
            task.addOnCompleteListener(new RequestCompleteListener(callback));
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new RequestFailureListener(callback));
        }
    }

    /**
     * Handles the first option of the first question. The answer is set first, and the next step
     * depends on Play Store availability. Without the Play Store the survey is finished at once.
     * With it and no Play rating, the second question's title and its two options are shown. With
     * a Play rating, the view shows the review request and the in-app review flow starts if
     * reviewInfo is set.
     */
    public final void submitFirstQuestionAnswer() {
        // Requires at least one question, since get(0) throws on an empty list; only the options
        // list is null-checked.
        ArrayList<String> firstOptions = ((Question) survey.getQuestions().get(0)).options;
        if (firstOptions != null) {
            ((Question) survey.getQuestions().get(0)).setAnswer(firstOptions.get(0));
        }
        if (AppStoreUtils.isPlayStoreAvailable()) {
            if (!survey.isGooglePlayAppRating()) {
                ArrayList<Question> questions = survey.getQuestions();
                // Needs two questions and at least two options on the second one. With one
                // question, for example, size 1 < 2 and the method returns without touching the
                // view.
                if (questions != null && questions.size() >= 2) {
                    Question question = questions.get(1);
                    SurveyView surveyView = (SurveyView) this.view.get();
                    ArrayList<String> secondOptions;
                    if (surveyView != null && question != null && (secondOptions = question.options) != null && secondOptions.size() >= 2) {
                        surveyView.showSecondQuestionOptions(question.title, question.options.get(0), question.options.get(1));
                        return;
                    }
                }
                return;
            }
            SurveyView requestingView = (SurveyView) this.view.get();
            Survey currentSurvey;
            // The review request is shown only when both the view and the survey are present.
            if (!(requestingView == null || (currentSurvey = this.survey) == null)) {
                requestingView.showReviewRequested(currentSurvey);
            }
            SurveyView reviewView = (SurveyView) this.view.get();
            // The view, reviewInfo, a view context and its hosting activity must all be present;
            // if any is missing, only the review request above was shown.
            if (reviewView != null && this.reviewInfo != null && reviewView.getViewContext() != null && ((Fragment) reviewView.getViewContext()).getActivity() != null) {
                FragmentActivity activity = ((Fragment) reviewView.getViewContext()).getActivity();
                AppHelper appHelper = new AppHelper();
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = activity;
                }
                CollectionLifecycle lifecycle = new CollectionLifecycle(new ReviewManagerClient(applicationContext));
                ReviewInfo info = this.reviewInfo;
                AppUpdateTask task = null;
                // When info.b() is true, a task already completed with null is used and no
                // activity starts.
                if (info.b()) {
                    task = new AppUpdateTask<>();
                    task.setResult(null);
                } else {
                    // Otherwise the flow runs in the Play Core wrapper activity. It receives the
                    // confirmation intent, the current system UI visibility flags and a result
                    // receiver that completes the task through the lifecycle's handler.
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", info.a());
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource completionSource = new TaskCompletionSource();
                    intent.putExtra("result_receiver", new ReviewFlowResultReceiver((Handler) lifecycle.handler, completionSource));
                    activity.startActivity(intent);
                    task = completionSource.task;
                }
                // Both listeners share one fresh AppHelper; failures arrive on the main thread.
                task.addOnCompleteListener(new FlowCompleteListener(appHelper));
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new FlowFailureListener(appHelper));
                return;
            }
            return;
        }
        // Reached only when the Play Store is unavailable. If the first question has any option,
        // the first one is stored and the finished screen is shown; otherwise nothing is shown.
        ArrayList<Question> questions2 = survey.getQuestions();
        if (!(questions2 == null || questions2.isEmpty())) {
            ArrayList<String> options = questions2.get(0).options;
            if (!(options == null || options.isEmpty())) {
                questions2.get(0).setAnswer(options.get(0));
                SurveyView finishedView = (SurveyView) this.view.get();
                if (finishedView != null) {
                    finishedView.showSurveyFinished(this.survey);
                }
            }
        }
    }

    /**
     * Picks the second option of the first question, which needs at least two options. With
     * options [Yes, No], No is stored and the view moves to the second question. With fewer
     * options nothing changes and the view isn't told.
     */
    public final void onFirstQuestionOptionTwo() {
        Question question;
        ArrayList<Question> questions = this.survey.getQuestions();
        if (!(questions == null || questions.isEmpty() || (question = this.survey.getQuestions().get(0)) == null)) {
            ArrayList<String> options = question.options;
            if (options != null && options.size() >= 2) {
                question.setAnswer(question.options.get(1));
                SurveyView surveyView = this.view.get();
                if (surveyView != null) {
                    surveyView.navigateToSecondQuestion(this.survey);
                }
            }
        }
    }

    public final void onSecondQuestionOptionTwo() {
        ArrayList<String> secondOptions = null;
        // Needs two questions; with fewer, the method returns before any answer is stored.
        if (this.survey.getQuestions() == null || this.survey.getQuestions().size() < 2) {
            return;
        }
        ArrayList<String> firstOptions = this.survey.getQuestions().get(0).options;
        // The second question's options are read only when the first question has at least two
        // options; otherwise secondOptions stays null and the method returns below.
        if (firstOptions != null && firstOptions.size() >= 2) {
            secondOptions = this.survey.getQuestions().get(1).options;
        }
        if (secondOptions == null || secondOptions.size() == 0) {
            return;
        }
        // Stores the second question's second option, after which the view shows its done state.
        this.survey.getQuestions().get(1).setAnswer(secondOptions.get(1));
        SurveyView surveyView = (SurveyView) this.view.get();
        if (surveyView != null) {
            surveyView.showSecondAnswerDone(this.survey);
        }
    }

    /**
     * Picks the first option of the second question. The answer is stored only when both questions
     * exist and have options. If the questions or the first question's options are missing, only
     * the answer step is skipped, and the rate event and thank-you still follow. If the second
     * question's options are empty, the method returns before both.
     */
    public final void onSecondQuestionOptionOne() {
        if (this.survey.getQuestions() != null && this.survey.getQuestions().size() >= 2) {
            ArrayList<String> firstOptions = this.survey.getQuestions().get(0).options;
            if (firstOptions != null && !firstOptions.isEmpty()) {
                ArrayList<String> secondOptions = this.survey.getQuestions().get(1).options;
                if (secondOptions == null || secondOptions.size() == 0) {
                    return;
                }
                this.survey.getQuestions().get(1).setAnswer(secondOptions.get(0));
            }
        }
        // Runs on every path that doesn't return early, after any answer has been stored.
        survey.addRateEvent();
        SurveyView surveyView = (SurveyView) this.view.get();
        if (surveyView != null) {
            surveyView.showSurveyThanks(this.survey);
        }
    }
}
