/*
 * Drives the rental detail screen under Robolectric to rate an owner, then checks the result in
 * the shared StandInServers model. Setup adds a completed rental and notes how many ratings its
 * car has, and teardown removes the rental and trims those ratings back. openRating builds the
 * detail activity for that rental, taps the Rate Owner text and returns the RatingFragment tagged
 * "Rental Rating". Each test works on that fragment's binding and reads the stored rental through
 * rental().
 */
package com.welvolin.rentals.detail.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.settle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.graphql.api.DriverSession;
import com.welvolin.rentals.detail.QuaroDorActivity;

import java.util.Date;

import navigation.NavSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.rentals.DriverRentals;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * Rating the owner of a rental just returned: the rental detail screen (QuaroDorActivity, as the
 * rentals tab opens it) shows the rating sheet from "Rate Owner", and its submit button sends the
 * stars through the rateOwner mutation to the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class RateOwnerTest {
    private String returned;
    /**
     * Rating count of the rental's car before a test runs, so teardown can drop only what the test
     * appended.
     */
    private int carRatings;

    @Before
    public void signInWithAReturnedRental() {
        new DriverSession("driver@example.com", "driver-pass-1");
        Model model = StandInServers.model();
        // Model edits are made while holding its monitor, the same lock teardown takes.
        synchronized (model) {
            Model.Rental r = DriverRentals.add("rental_2", "COMPLETED");
            returned = r.id;
            // The new rental takes the periods of the seeded rental_2, and its drop-off is set
            // 3600_000 ms (one hour) before now, so it reads as already returned.
            r.periods.addAll(model.rentals.get("rental_2").periods);
            r.droppedOffAt = Model.iso(new Date(System.currentTimeMillis() - 3600_000L));
            carRatings = model.cars.get(r.carId).ratings.size();
        }
    }

    @After
    public void dropTheRental() {
        // The servers live as long as the test JVM: the other tests expect the seeded rentals and ratings only.
        DriverRentals.remove(returned);
        Model model = StandInServers.model();
        synchronized (model) {
            // Entries past the recorded count are removed from the end, so a list that held 4
            // before and holds 5 now loses its last entry.
            java.util.List<Integer> ratings = model.cars.get("car_2").ratings;
            while (ratings.size() > carRatings) ratings.remove(ratings.size() - 1);
        }
    }

    /** The view whose text is the given one (shown only, if asked), or null. */
    private static View withText(View view, String text, boolean shownOnly) {
        // Depth-first search: a TextView matches when its text equals the given one (contentEquals
        // also compares styled text), and with shownOnly it must also be shown; otherwise each
        // child is searched in order and the first match wins.
        if (view instanceof TextView && (!shownOnly || view.isShown()) && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text, shownOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the rental's detail, taps "Rate Owner" and gives the rating sheet that opens. */
    private RatingFragment openRating() throws InterruptedException {
        FragmentActivity detail = (FragmentActivity) Robolectric.buildActivity(QuaroDorActivity.class,
                QuaroDorActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), returned, NavSource.NAV_RENTAL_DETAIL)).setup().get();
        // The text may not exist right after setup, so the test waits for it and then looks it up
        // again to click it.
        settle(0, () -> withText(detail.getWindow().getDecorView(), "Rate Owner", true) != null);
        withText(detail.getWindow().getDecorView(), "Rate Owner", true).performClick();
        // The fragment can be found before its view exists, so the wait also requires the view,
        // because the tests use its binding at once.
        settle(0, () -> detail.getSupportFragmentManager().findFragmentByTag("Rental Rating") != null
                && detail.getSupportFragmentManager().findFragmentByTag("Rental Rating").getView() != null);
        return (RatingFragment) detail.getSupportFragmentManager().findFragmentByTag("Rental Rating");
    }

    private Model.Rental rental() {
        return StandInServers.model().rentals.get(returned);
    }

    @Test
    public void submittedStarsAreKeptAsTheOwnersRatingAndTheSheetThanksTheDriver() throws Exception {
        RatingFragment rating = openRating();
        rating.getBinding().ratingBar.setRating(4f);
        // Runs the main-looper work that the rating change posted before the submit.
        ShadowLooper.idleMainLooper();
        rating.getBinding().collapsedFooterButton.performClick();
        // Waits for both the model's stored rating and the thank-you state, because each is
        // checked separately afterwards.
        settle(0, () -> rental().ownerRating != null && rating.getBinding().thankYouState.getVisibility() == View.VISIBLE);

        assertEquals(Integer.valueOf(4), rental().ownerRating);
        assertEquals(View.VISIBLE, rating.getBinding().thankYouState.getVisibility());
        assertEquals(View.GONE, rating.getBinding().headerExpandedParent.getVisibility());
    }

    @Test
    public void submittingWithoutStarsIsRefusedAndShowsTheServersReason() throws Exception {
        RatingFragment rating = openRating();
        rating.getBinding().collapsedFooterButton.performClick();
        settle(0, () -> ShadowToast.getLatestToast() != null);

        // shownOnly is false because the toast's view is not attached to a window, so isShown
        // would be false for it.
        assertTrue(withText(ShadowToast.getLatestToast().getView(), "Rating must be between 1 and 5", false) != null);
        assertNull(rental().ownerRating);
        // Runs pending main-looper work so that a late switch to the thank-you state would show up
        // before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, rating.getBinding().thankYouState.getVisibility());
    }
}
