/*
 * Shows the thank-you screen that follows a survey, with a tinted title and icon and entry
 * animations. onCreate reads the question from the "question" argument and retains the instance.
 * initViews binds the title, message and thanks image, tints them with the primary color and loads
 * three animations that AnimationLayoutListener receives once the title is laid out. onResume
 * fills the title and message from the survey's thank-you texts, falling back to a string resource
 * and the question text.
 */
package com.instabug.survey.ui.rateus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;
import com.instabug.survey.ui.base.GestureSurveyFragment;
import animation.AnimationLayoutListener;
import questions.Question;
import androidx.core.content.ContextCompat;

public abstract class BaseRateUsFragment extends GestureSurveyFragment {

    // UI sub views
    public TextView titleView;
    /**
     * The icon is tinted through a color filter, and its background drawable is tinted separately.
     */
    public ImageView thanksImage;

    @Override
    public final int getLayout() {
        return R.layout.survey_rate_us_fragment;
    }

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
        questionTextView = (TextView) view.findViewById(R.id.txt_rate_us_question);
        titleView = (TextView) view.findViewById(R.id.txt_rate_us_title);
        thanksImage = (ImageView) view.findViewById(R.id.instabug_img_thanks);
        if (thanksImage != null) {
            thanksImage.setColorFilter(InstabugCore.getPrimaryColor());
            if (getContext() != null) {
                // The background is skipped without a context or when the drawable cannot be
                // loaded.
                Drawable imageThanksBackgreound = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
                if (imageThanksBackgreound != null) {
                    thanksImage.setBackgroundDrawable(
                            Colorizer.getPrimaryColorTintedDrawable(imageThanksBackgreound)
                    );
                }
            }
        }
        if (titleView != null) {
            titleView.setTextColor(InstabugCore.getPrimaryColor());
        }

        if (getContext() != null) {
            Animation scaleAnimation;
            Animation flyInAnimation;
            Animation flyInAnimation2;

            // The scale animation has no offset, while the two fly-ins start 300 ms and 400 ms
            // after their start.
            scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
            flyInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            // Loaded a second time rather than reused, because setStartOffset applies to the
            // Animation object and one shared instance could not hold both offsets.
            flyInAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

            flyInAnimation.setStartOffset(300);
            flyInAnimation2.setStartOffset(400);

            if (titleView != null) {
                // Nothing is started here; the three animations go to AnimationLayoutListener,
                // which is triggered by the title's global layout.
                titleView.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationLayoutListener(this, scaleAnimation, flyInAnimation, flyInAnimation2));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the question field across configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All three must be present, otherwise both texts keep their layout defaults.
        if (survey == null || questionTextView == null || question == null)
            return;

        // A custom thank-you title wins; otherwise the built-in thanks string is shown.
        if (survey.getThankYouTitle() != null && titleView != null) {
            titleView.setText(survey.getThankYouTitle());
        } else if (titleView != null) {
            titleView.setText(R.string.instabug_custom_survey_thanks_title);

        }

        // If both the thank-you message and the question text are null, the message view is left
        // unchanged.
        if (survey.getThankYouMessage() != null) {
            questionTextView.setText(survey.getThankYouMessage());
        } else if (question.text != null) {
            questionTextView.setText(question.text);
        }
    }
}
