/*
 * Starts the discount picker through the navigator from a bare activity, then builds
 * DiscountActivity from the recorded intent, so it opens as the booking review would open it. The
 * test types an unknown code and clicks the footer button, then polls until a toast appears. It
 * checks the toast text, that the activity is not finishing and that no result intent was set.
 */
package com.welvolin.discount.enterdiscount.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolin.discount.DiscountActivity;
import com.welvolin.graphql.api.DriverSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Coupon entry from its screen: DiscountActivity as the booking review opens it (AppNavigator
 * openDiscountPicker), an unknown code sent through GetCoupon to the stand-in backend: the screen's
 * message shows and nothing goes back to the review.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterDiscountScreenTest {

    /** The texts of a view and its children. */
    private static String texts(View view) {
        // A TextView returns its own text and a group joins its children's texts in order, so a
        // toast layout with one text reads as just that text; any other view adds nothing.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void unknownCodeShowsTheScreensMessageAndPostsNothing() throws Exception {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        Activity review = Robolectric.buildActivity(Activity.class).setup().get();
        session.getApp().getNavigator().openDiscountPicker(review, 2);
        Intent picker = shadowOf(review).getNextStartedActivityForResult().intent;
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, picker).setup().get();
        ShadowLooper.idleMainLooper();
        EnterDiscountFragment entry = (EnterDiscountFragment) discount.getSupportFragmentManager().findFragmentByTag("EnterDiscountFragment");

        entry.getBinding().couponInput.setText("NOPE99");
        // Idling after setText lets any input listeners run before the button is clicked.
        ShadowLooper.idleMainLooper();
        entry.getBinding().footerButton.performClick();
        // Real sleeps between looper runs give background work time to finish. The loop stops at
        // the first toast or after 400 rounds of 25 ms, about ten seconds; if no toast came, the
        // latest toast is null and the next line fails.
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("Invalid coupon", texts(ShadowToast.getLatestToast().getView()));
        assertFalse(discount.isFinishing());
        assertNull(shadowOf(discount).getResultIntent());
    }
}
