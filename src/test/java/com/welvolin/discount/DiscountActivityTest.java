package com.welvolin.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.discount.data.models.CouponInfo;
import com.welvolin.discount.enterdiscount.views.EnterDiscountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServers;

/** Coupon entry in DiscountActivity, opened as the booking review's coupon row opens it: a known code goes back to the booking as the result. */
@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    @Test
    public void aKnownCodeIsCheckedAndReturnedToTheBooking() throws InterruptedException {
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        app.getNavigator().openDiscountPicker(booking, 3);
        Intent started = shadowOf(booking).getNextStartedActivityForResult().intent;
        assertEquals(DiscountActivity.class.getName(), started.getComponent().getClassName());
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        EnterDiscountFragment screen = (EnterDiscountFragment) discount.getSupportFragmentManager().findFragmentByTag("EnterDiscountFragment");
        screen.getBinding().couponInput.setText("WELCOME10");
        ShadowLooper.idleMainLooper();
        screen.getBinding().footerButton.performClick();
        for (int i = 0; i < 100 && !discount.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(discount.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(discount).getResultCode());
        CouponInfo coupon = shadowOf(discount).getResultIntent().getParcelableExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER");
        assertEquals("WELCOME10", coupon.getCode());
        assertEquals(1000, coupon.getDiscountInCents());
    }
}
