/*
 * Shared base for survey fragments: it holds the survey read from SurveyActivity in onCreate,
 * binds the question text, shadow and dialog container in initViews, and opens the full survey by
 * replacing the fragment container with a SurveyContentFragment. Before replacing, showSurvey sets
 * the activity's button state from the survey type and question types. Dismissals go to the
 * activity only when it implements SurveyListener. onDestroy clears the static current fragment
 * held by TouchHelper.
 */
package com.instabug.survey.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.rateus.RateUsFragment;

import qz.Question;

import rz.SurveyButtonState;
import rz.SurveyListener;

import tz.TouchHelper;

import vz.SurveyCallback;

/**
 * Base class for survey fragments.
 */
public abstract class SurveyFragment extends InstabugBaseFragment implements View.OnClickListener, TouchHelper.SurveyFragmentListener {

    public SurveyCallback presenter;
    public Survey survey;
    public Question question;
    public TextView questionTextView;
    public View shadowView;
    public RelativeLayout dialogContainer;

    /**
     * Used to skip the right-to-left rotation for floating layouts.
     */
    public abstract boolean isFloatingLayout();

    public abstract String getSurveyType();

    /**
     * This is responsible for showing the related survey fragment.
     *
     * @param survey to get the related survey fragment.
     * @param showKeyboard to determine if the fragment will be opened while keyboard opened.
     */
    public final void showSurvey(final Survey survey, final boolean showKeyboard) {
        // Every button-state call below casts to SurveyActivity, so any other host activity stops
        // here.
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity))
            return;
        // The else binds to the inner if, so a null survey or an empty question list leaves the
        // button state unchanged while the replacement below still runs. Survey type 2 or a first
        // question of type 3 gives PRIMARY.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0)
            if (survey.getType() == 2 || survey.getQuestions().get(0).type == 3) {
                ((SurveyActivity) getActivity()).setButtonState(SurveyButtonState.PRIMARY, true);
            } else if (survey.getQuestions().get(0).type == 2) {
                ((SurveyActivity) getActivity()).setButtonState(SurveyButtonState.PRIMARY, true);

                // With a first question of type 2, questions of types [2, 2] stay PRIMARY, while
                // [2, 1] is switched to SECONDARY at the second question and the loop stops there.
                for (Question question : survey.getQuestions()) {
                    if (question.type != 2) {
                        ((SurveyActivity) getActivity()).setButtonState(SurveyButtonState.SECONDARY, true);
                        break;
                    }
                }
            } else {
                ((SurveyActivity) getActivity()).setButtonState(SurveyButtonState.SECONDARY, true);
            }

        // The replacement is committed only while the activity is resumed; a transaction committed
        // after the activity saved its state would throw.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // All four animations are 0, so the swap has no transition.
            fragmentTransaction.setCustomAnimations(0, 0, 0, 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putBoolean("should_show_keyboard", showKeyboard);
            Fragment fragment = new SurveyContentFragment();
            fragment.setArguments(bundle);
            // Replace removes whatever fragment currently fills the container, including this one.
            fragmentTransaction.replace(R.id.instabug_fragment_container, fragment, null);
            fragmentTransaction.commit();
        }

    }

    @Override
    public final void onSurveyShow() {
        if (survey == null)
            return;
        showSurvey(survey, false);
    }

    @Override
    public void notifySurveyDismissed() {
        if (survey == null) return;
        // Mirrors the routing in GestureSurveyFragment.dismissSurvey, but checks for
        // SurveyListener instead of casting, so a host without it is silently ignored.
        if (survey.isNPSSurvey() && this instanceof RateUsFragment) {
            if (getActivity() instanceof SurveyListener) {
                ((SurveyListener) getActivity())
                        .onNpsSurveyDismissed(survey);
            }
        } else if (getActivity() instanceof SurveyListener) {
            ((SurveyListener) getActivity())
                    .onSurveyDismissed(survey);
        }
    }

    /**
     * The question is capped at 3 lines only in landscape; in portrait the existing limit is left
     * as is.
     */
    public final void limitQuestionLines() {
        if (getActivity() != null && null != questionTextView) {
            if (OrientationUtils.isInLandscape(getActivity()))
                questionTextView.setMaxLines(3);
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        if (getActivity() == null)
            return;
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setToolbarVisible(false);
        }
        if (getContext() == null)
            return;
        shadowView = findViewById(R.id.survey_shadow);
        // The question text is looked up through rootView, the other views through findViewById.
        questionTextView = rootView.findViewById(R.id.instabug_text_view_question);
        dialogContainer = findViewById(R.id.instabug_survey_dialog_container);

        // Non-floating layouts are turned 180 degrees when the locale reads right to left.
        if (getContext() != null && !isFloatingLayout()) {
            if (LocaleHelper.isRTL(getContext())) {
                rootView.setRotation(180f);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static reference so TouchHelper does not keep pointing at a destroyed
        // fragment.
        TouchHelper.currentFragment = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null)
            return;
        if (getActivity() instanceof SurveyActivity) {
            // The survey is read from the activity before super.onCreate, so it is set by the time
            // initViews runs.
            survey = ((SurveyActivity) getActivity()).survey;
        }
        super.onCreate(savedInstanceState);
    }

}
