/*
 * Runs the controls around a step-by-step survey screen: a close button drawn as an arrow, and a
 * step progress bar, added on top of SurveyController. initViews must run first because it finds
 * and styles both views; until then the methods that touch them find null and return without
 * effect. As the survey moves, onSurveyChanged sets the close button's visibility from the survey
 * type and the question position, and updateProgress animates the bar toward the current step. The
 * close button starts hidden and is shown or hidden only by these callbacks or by showCloseButton
 * and hideCloseButton.
 */
package com.instabug.survey.ui.base;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.ui.custom.MaterialMenuDrawable;
import com.instabug.library.util.LocaleHelper;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import androidx.core.content.ContextCompat;
import questions.Question;

import java.util.List;

public class SurveyContentFragment extends SurveyController {
    /**
     * Set in initViews; stays null when the layout has no such view, so every method that touches
     * it checks for null first.
     */
    public ImageView closeButton;
    public ProgressBar progressBar;

    /**
     * @param visibility: View.VISIBLE or View.INVISIBLE or View.GONE
     */
    private void animateCloseButton(final int visibility) {
        if (closeButton == null) {
            return;
        }
        // The slide-in branch runs only when VISIBLE is asked for and the button is not already
        // showing; every other call, VISIBLE on a shown button included, takes the slide-out
        // branch and ends INVISIBLE.
        if (visibility == View.VISIBLE && closeButton.getVisibility() != View.VISIBLE) {
            //slide in and fade in

            ImageView v = closeButton;

            AnimationSet animationSet = new AnimationSet(true);
            // Moves in from 30 pixels to the left over 300 ms while the fade lasts 200 ms;
            // fillAfter keeps both end states after the animation finishes.
            Animation slide = new TranslateAnimation(-30, v.getTranslationX(), 0, 0);
            slide.setDuration(300);
            slide.setFillAfter(true);
            animationSet.addAnimation(slide);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            animationSet.addAnimation(alphaAnimation);

            v.startAnimation(animationSet);
            // Visibility is set right after the animation starts, so the button is already shown
            // while it slides and fades in.
            v.setVisibility(View.VISIBLE);
        } else {
            //slide out and fade out

            ImageView v = closeButton;
            AnimationSet animationSet = new AnimationSet(true);
            Animation slide = new TranslateAnimation(v.getTranslationX(), -30, 0, 0);
            slide.setDuration(300);
            // The slide does not hold its end position, but the fade does hold transparency;
            // setting INVISIBLE afterwards hides the view and stops it taking clicks.
            slide.setFillAfter(false);
            animationSet.addAnimation(slide);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            animationSet.addAnimation(alphaAnimation);

            v.startAnimation(animationSet);
            v.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSurveyChanged(int questionIndex, Survey newSurvey) {
        super.onSurveyChanged(questionIndex, newSurvey);
        if (closeButton == null) {
            return;
        }
        // For surveys that are not NPS, the button hides with animation on the last question and
        // appears at once on every other question.
        if (!newSurvey.isNPSSurvey()) {
            if (isLastQuestion()) {
                animateCloseButton(View.INVISIBLE);
            } else if (isFirstQuestion()) {
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (newSurvey.isNPSSurvey()) {
                // For NPS surveys, the button hides with animation on the first question, hides at
                // once on the last, and slides in on the questions between.
                if (isFirstQuestion()) {
                    animateCloseButton(View.INVISIBLE);
                } else if (isLastQuestion()) {
                    closeButton.setVisibility(View.INVISIBLE);
                } else {
                    animateCloseButton(View.VISIBLE);
                }
            }

        }
    }


    @Override
    public final void updateProgress(int currentQuestionIndex, List<Question> questions) {
        //If progressbar hasn't been initiated yet, return
        if (progressBar == null) {
            return;
        }
        // The bar uses 100 units per question, so the animator has 100 integer steps per question;
        // for example, 4 questions at index 1 give a maximum of 400 and a target of 200, which is
        // half full.
        progressBar.setMax(questions.size()*100);
        ObjectAnimator progressAnimator =
                ObjectAnimator.ofInt(progressBar, "progress",
                        progressBar.getProgress(),
                        (currentQuestionIndex +1)*100);
        progressAnimator.setDuration(200);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        //If progressbar hasn't been initiated yet, return
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(visibility);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState){
        super.initViews(view, savedInstanceState);
        closeButton = (ImageView) findViewById(R.id.instabug_ic_survey_close);

        // The drawable needs the activity as its context and for resolving the white color, so
        // nothing is set up while the fragment is detached.
        if (closeButton != null &&getActivity() != null) {
            final MaterialMenuDrawable closeDrawable = new MaterialMenuDrawable(
                    getActivity(),
                    ContextCompat.getColor(getActivity(), android.R.color.white)
                    , MaterialMenuDrawable.Stroke.THIN);
            closeButton.setImageDrawable(closeDrawable.getCurrent());
            closeButton.setOnClickListener(this);
            // Hidden until onSurveyChanged or showCloseButton reveals it.
            closeButton.setVisibility(View.INVISIBLE);

            if (LocaleHelper.isRTL(getActivity())) {
                closeDrawable.setRTLEnabled(true);
            }
            // The arrow state is set after RTL is enabled, so the arrow points the right way for
            // right-to-left locales.
            closeDrawable.setIconState(MaterialMenuDrawable.IconState.ARROW);
        }

        //Init progressbar
        progressBar = (ProgressBar) findViewById(R.id.survey_step_progressbar);
        if (progressBar != null) {
            // Assumes the progress drawable is a LayerDrawable; the background layer is swapped
            // for a light or dark version to match the theme.
            LayerDrawable drawable = (LayerDrawable) progressBar.getProgressDrawable();
            if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                drawable.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light));
            } else {
                drawable.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark));
            }
            // Layer 1 is the progress fill; SRC_IN keeps its shape but paints it in the primary
            // color.
            drawable.getDrawable(1).setColorFilter(
                    InstabugCore.getPrimaryColor(),
                    PorterDuff.Mode.SRC_IN);
            progressBar.setProgressDrawable(drawable);
        }
    }

    @Override
    public final void showCloseButton() {
        if(closeButton!=null){
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getAccentColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public final boolean supportsStepProgress() {
        return true;
    }


    @Override
    public final void hideCloseButton(){
        // Hiding is animated, while showCloseButton above shows the button at once with no
        // animation.
        animateCloseButton(View.INVISIBLE);
    }


}
