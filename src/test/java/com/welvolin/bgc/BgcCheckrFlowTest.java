package com.welvolin.bgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.looper.MainLooper.idle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.bgc.address.views.AddressConfirmationFragment;
import com.welvolin.bgc.checkout.views.CheckoutScreenFragment;
import com.welvolin.bgc.ssn.views.SsnFragment;
import com.welvolin.bgc.success.SuccessFragment;
import com.welvolin.graphql.api.DriverSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.bgc.data.PrefsLocationCache;
import java.util.Locale;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * The Checkr part of the background check (BgcCheckrActivity, opened as the license step opens it,
 * with the promo code): address confirmation (UpdateProfile), the SSN, the checkout with the promo
 * coupon and the driver's card, and SubmitBGC against the stand-in GraphQL server, then the success
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgcCheckrFlowTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    /**
     * The step on screen is whichever fragment sits in the host container; tests poll this to
     * follow navigation.
     */
    static Fragment current(BgcCheckrActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
    }

    /** The Checkr steps after a verified license (its number and birth date kept on the device by the license step). */
    static BgcCheckrActivity open(DriverSession session, String dateOfBirth, String promoCode) {
        // The app fetches its remote config at start (the checkout's price among it); here the server is up first.
        assertTrue(FirebaseRemoteConfig.getInstance().fetchAndActivate().isSuccessful());
        // The birth date passed in here is what the server's age rule later judges, so a recent
        // date makes the submission fail.
        new PrefsLocationCache(session.getApp().getSharedPreferences("preferences", Context.MODE_PRIVATE))
                .storeAddress("D1234567", dateOfBirth);
        // A throwaway activity gives the navigator something to start from, so the intent it
        // builds can be captured instead of launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        session.getApp().getNavigator().openBgcCheckr(from, promoCode);
        // The real activity is built from the captured intent, so its extras, the promo code among
        // them, are exactly the ones the app sets.
        Intent started = shadowOf(from).getNextStartedActivity();
        BgcCheckrActivity activity = Robolectric.buildActivity(BgcCheckrActivity.class, started).setup().get();
        idle();
        return activity;
    }

    /** Confirms a New York address and enters [ssn]; returns the SSN step. */
    static SsnFragment addressAndSsn(BgcCheckrActivity activity, String ssn) {
        AddressConfirmationFragment address = (AddressConfirmationFragment) current(activity);
        // Typing a city and pressing Done runs the address search. The continue button is enabled
        // only once a result has been taken, hence the wait on isEnabled before clicking.
        address.binding.searchText.setText("New York");
        idle();
        address.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(() -> activity.getImageButton().isEnabled());
        activity.getImageButton().performClick();
        // The click navigates asynchronously, so the SSN fragment is awaited before its field is
        // used.
        idle(() -> current(activity) instanceof SsnFragment);
        SsnFragment step = (SsnFragment) current(activity);
        // No continue click follows here: each caller decides whether to go on, which lets the
        // short-SSN test check that the button stays disabled.
        step.binding.inputField.setText(ssn);
        idle();
        return step;
    }

    @Test
    public void addressSsnAndCheckoutSubmitTheCheck() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        BgcCheckrActivity activity = open(session, "1990-04-12", "FREEBGC");
        Model.User driver = StandInServers.model().userByEmail("driver@example.com");

        addressAndSsn(activity, "123456789");
        // By the time the SSN step shows, the confirmed New York address has already been saved on
        // the server.
        assertEquals("10001", driver.location.zip);
        activity.getImageButton().performClick();
        // Waits for both the checkout fragment and its computed total, because the price arrives
        // after the fragment appears.
        idle(() -> current(activity) instanceof CheckoutScreenFragment
                && ((CheckoutScreenFragment) current(activity)).viewModel.totalPriceLiveData.getValue() != null);

        CheckoutScreenFragment checkout = (CheckoutScreenFragment) current(activity);
        // The promo code is a background-check coupon: $20 off the $35 check, the rest on the driver's card.
        assertEquals(15.0, (Double) checkout.viewModel.totalPriceLiveData.getValue(), 0.001);
        // Submit stays disabled until the checkbox is ticked.
        assertFalse(checkout.binding.submitButton.isEnabled());
        checkout.binding.checkBox.performClick();
        idle();
        assertTrue(checkout.binding.submitButton.isEnabled());
        checkout.binding.submitButton.performClick();
        idle(() -> current(activity) instanceof SuccessFragment);

        assertTrue(current(activity) instanceof SuccessFragment);
        // The submission writes the status, the license number kept in the device preferences and
        // the coupon code to the server's record.
        assertEquals("APPLIED", driver.backgroundCheck.verificationStatus);
        assertEquals("D1234567", driver.backgroundCheck.licenseNumber);
        assertEquals("FREEBGC", driver.backgroundCheck.couponCode);
    }

    @Test
    public void theConfirmedAddressKeepsTheEnteredApartment() {
        BgcCheckrActivity activity = open(new DriverSession("driver@example.com", "driver-pass-1"), "1990-04-12", null);
        ((AddressConfirmationFragment) current(activity)).binding.aptNumberInput.setText("4B");
        addressAndSsn(activity, "123456789");
        String address = StandInServers.model().userByEmail("driver@example.com").location.formattedAddress;
        // The full saved address is the assertion's message, so a failure shows what was stored.
        assertTrue(address, address.contains(" Apt 4B,"));
    }

    @Test
    public void anAddressOutsideTheKnownStatesIsTakenWithoutAStateCode() {
        BgcCheckrActivity activity = open(new DriverSession("driver@example.com", "driver-pass-1"), "1990-04-12", null);
        AddressConfirmationFragment address = (AddressConfirmationFragment) current(activity);
        // A hand-built Canadian place skips the search, so only the view model's conversion is
        // exercised. The expected text is the locality, a comma and a space, with an empty state
        // part after them.
        Address place = new Address(Locale.CANADA);
        place.setAdminArea("Ontario");
        place.setLocality("Toronto");
        place.setAddressLine(0, "1 Front St W, Toronto");
        place.setLatitude(43.6453);
        place.setLongitude(-79.3806);
        assertEquals("Toronto, ", address.viewModel.toAddress(place).getAddress());
    }

    @Test
    public void aShortSsnDoesNotGoOn() {
        BgcCheckrActivity activity = open(new DriverSession("driver@example.com", "driver-pass-1"), "1990-04-12", null);
        SsnFragment step = addressAndSsn(activity, "12345");
        // Five digits leave the continue button disabled.
        assertFalse(activity.getImageButton().isEnabled());
        // Calling the view model directly checks that the guard also holds without the button.
        step.viewModel.onContinueClick();
        idle();
        assertTrue(current(activity) instanceof SsnFragment);
    }

    @Test
    public void aRefusedSubmissionShowsTheServersMessageAndStaysOnCheckout() {
        // The license on the device says the driver is under 21.
        BgcCheckrActivity activity = open(new DriverSession("driver@example.com", "driver-pass-1"), "2015-01-01", null);
        addressAndSsn(activity, "123456789");
        activity.getImageButton().performClick();
        idle(() -> current(activity) instanceof CheckoutScreenFragment);
        CheckoutScreenFragment checkout = (CheckoutScreenFragment) current(activity);
        checkout.binding.checkBox.performClick();
        idle();
        checkout.binding.submitButton.performClick();
        // Waits for the view model's error, which carries the server's refusal message.
        idle(() -> checkout.viewModel.errorMessage.getValue() != null);

        assertEquals("Drivers must be at least 21 years old", checkout.viewModel.errorMessage.getValue());
        // Exactly one toast is shown, the one with the error.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(current(activity) instanceof CheckoutScreenFragment);
        // After the refusal, the server-side status reads NOTAPPLIED.
        assertEquals("NOTAPPLIED", StandInServers.model().userByEmail("driver@example.com").backgroundCheck.verificationStatus);
    }
}
