/*
 * Shows the rate-us screen without a close button. For a survey that cannot be dismissed, touches
 * on the dialog container go through onTouch, which hands them to the base gesture handling only
 * when an app store is available and app store rating is enabled; otherwise it consumes them.
 */
package com.instabug.survey.ui.rateus;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import utils.AppStoreUtils;

public class RateUsFragment extends BaseRateUsFragment {

    /**
     * Default constructor.
     */
    public RateUsFragment() {
        // Requires empty public constructor
    }

    @Override
    public final void initViews(final View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Without a close button the method returns early, so the container touch listener is not
        // installed either.
        if (closeButton == null) return;

        closeButton.setOnClickListener(null);
        closeButton.setVisibility(View.GONE);

        if (dialogContainer != null && survey != null && !survey.isDismissible()) {
            dialogContainer.setOnTouchListener(this);
            dialogContainer.setOnClickListener(null);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Consumes the event when no survey is set.
        if (survey == null) return true;

        if (AppStoreUtils.isAppStoreAvailable() && survey.isAppStoreRatingEnabled()) {
            return super.onTouch(v, event);
        }

        // Returning true consumes the touch, so the base class never sees it.
        return true;
    }


}
