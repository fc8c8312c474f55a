package com.lanlazo.misnap.cardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import io.card.payment.CardIOActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The capture SDK's card scan: the wrapper opens card.io's scanner and hands the card back. */
@RunWith(RobolectricTestRunner.class)
public class CardIoWrapperActivityTest {

    private ActivityController<CardIoWrapperActivity> start() {
        Intent intent = new Intent().putExtra("CreditCardRequireCVV", true);
        return Robolectric.buildActivity(CardIoWrapperActivity.class, intent).create();
    }

    @Test
    public void theScanOpensWithTheJobsOptionsAndNoCardIsCancelled() {
        CardIoWrapperActivity activity = start().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra("io.card.payment.requireCVV", false));
        assertFalse(scan.intent.getBooleanExtra("io.card.payment.requireExpiry", true));
        // (A scanned card cannot be shown here: card.io 5.5.1's CreditCard class fails the JVM's
        // bytecode verifier, "Expecting a stackmap frame", so it cannot be loaded on the test JVM.)
        shadow.receiveResult(scan.intent, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());

        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertEquals("Cancelled", shadow.getResultIntent().getStringExtra("com.lanlazo.misnap.ResultCode"));
    }
}
