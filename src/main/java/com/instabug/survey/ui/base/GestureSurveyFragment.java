/*
 * Adds close-button, tap and swipe handling to survey question screens built on SurveyFragment.
 * initViews wires the close button and the dialog container, onClick either dismisses the survey
 * or reopens it through showSurvey, and onTouch sends every event both to TouchHelper and to a
 * GestureDetector created on first touch. Swiping down reports a dismissal and swiping right shows
 * the survey again. onResume resets the static last-touch fields shared through TouchHelper each
 * time the screen comes back.
 */
package com.instabug.survey.ui.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.PriceFormatter;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.base.appstore.single.StoreRatingFragment;
import com.instabug.survey.ui.mcq.McqSurveyFragment;
import com.instabug.survey.ui.nps.single.SingleQuestionNpsFragment;
import com.instabug.survey.ui.rateus.RateUsFragment;
import com.instabug.survey.ui.base.rating.single.SingleQuestionRatingFragment;

import rz.SurveyButtonState;
import rz.SurveyPresenter;

import tz.SwipeGestureListener;
import tz.TouchHelper;

public abstract class GestureSurveyFragment extends SurveyFragment implements View.OnTouchListener {

    public ImageView closeButton;
    public GestureDetector gestureDetector;

    /**
     * An NPS survey shown in a RateUsFragment goes to the activity's NPS dismissal; every other
     * case goes to the activity's presenter, and nothing happens if that presenter is null. Both
     * branches cast the activity to SurveyActivity.
     */
    public void dismissSurvey(Survey survey) {
        if (getActivity()!=null) {
            if (survey.isNPSSurvey() && this instanceof RateUsFragment) {
                ((SurveyActivity) getActivity()).onNpsSurveyDismissed(survey);
            } else {
                BaseContract.Presenter presenter = ((SurveyActivity) getActivity()).presenter;
                if (presenter != null) {
                    ((SurveyPresenter) presenter).dismissSurvey(survey);
                }
            }
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // The close button may be absent from a subclass layout, so it is only configured when
        // found and a survey is loaded.
        closeButton = findViewById(R.id.survey_partial_close_btn);
        if (closeButton != null && survey != null) {
            if (survey.isDismissible()) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);

            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        // we set onTouchListener to detect drag and clicks at the same time
        if (dialogContainer != null) {
            // The touch listener (drag and swipe) is attached only for dismissible surveys, but
            // the click listener is always set, so a tap can still reopen the survey content.
            if (survey != null && survey.isDismissible())

                dialogContainer.setOnTouchListener(this);

            dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to HeapInternal before any handling.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        if (survey == null)
            return;
        int id = v.getId();
        if (id == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        } else if ((id == R.id.instabug_survey_dialog_container || id == R.id.instabug_text_view_question)
                && getActivity() != null) {
            BaseContract.Presenter presenter = ((SurveyActivity)
                    getActivity()).presenter;
            // Without a presenter the state defaults to PRIMARY, which lets the tap reopen the
            // survey.
            SurveyButtonState buttonState = presenter != null ? ((SurveyPresenter) presenter)
                    .buttonState : SurveyButtonState.PRIMARY;
            // In the SECONDARY state a tap on the container or question text does nothing.
            if (buttonState != SurveyButtonState.SECONDARY) {
                showSurvey(survey, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (survey != null && getActivity() != null && getActivity() instanceof SurveyActivity) {
            // Only store-rating screens adjust the button here: PRIMARY when the survey is a
            // store-rating survey, otherwise PARTIAL.
            if (this instanceof StoreRatingFragment) {
                if (survey.isStoreRatingSurvey()) {
                    ((SurveyActivity) getActivity()).setButtonState(SurveyButtonState.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).setButtonState(SurveyButtonState.PARTIAL, false);
                }
            }
            // These are static, so they are cleared to -1 to keep a previous screen's touch
            // position from affecting the next drag.
            TouchHelper.lastTouchIndex = -1;
            TouchHelper.lastTouchY = -1.0F;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getActivity() == null) return false;
        // The keyboard is hidden on every touch event, not just the first.
        PriceFormatter.hideKeyboard(getActivity());
        TouchHelper.handleTouch(v, event, isFloatingLayout(), false, this);

        // Built once, when a context is available, and kept in the field for later touches.
        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new SwipeGestureListener.SwipeCallback() {
                @Override
                public void onSwipeUp() {
                    // do nothing
                }

                @Override
                public void onSwipeDown() {
                    // A downward swipe reports a dismissal through the SurveyListener path in
                    // SurveyFragment.
                    notifySurveyDismissed();
                }

                @Override
                public void onSwipeLeft() {
                    // do nothing
                }

                @Override
                public void onSwipeRight() {
                    // A rightward swipe opens the survey content without the keyboard.
                    onSurveyShow();
                }

                @Override
                public void onSwipeEnd() {
                    // do nothing
                }
            }));
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true consumes every event, even before the detector exists, so this view keeps
        // receiving the rest of the gesture.
        return true;
    }


    @Override
    public final boolean isFloatingLayout() {
        // Final, so subclasses cannot change it: only these four fragment kinds count as floating,
        // which skips the RTL rotation in SurveyFragment.initViews and is passed to TouchHelper.
        return this instanceof StoreRatingFragment
                || this instanceof McqSurveyFragment
                || this instanceof SingleQuestionRatingFragment
                || this instanceof SingleQuestionNpsFragment;
    }
}
