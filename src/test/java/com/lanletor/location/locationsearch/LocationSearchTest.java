/*
 * Opens the location search screen directly, or from the explore tab's toolbar, and drives it
 * through typing, tapping and the action button against local servers. Predictions and place
 * lookups arrive from background work, so every step is followed by settle(), which idles the main
 * looper and sleeps, or by settle(condition), which repeats that until the condition holds. The
 * results are checked in the activity's result intent and, in the last test, through the cars
 * explore lists after the result is handed back to home.
 */
package com.lanletor.location.locationsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServers;

/**
 * Location search (the explore tab's place picker): typed text brings place predictions, the
 * picked one is looked up and applied as the result explore reads, and it is kept in the search
 * history the screen shows next time.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {

    /**
     * Each call runs 30 rounds of idling plus a 40 ms sleep, about 1.2 seconds, and then one final
     * idle.
     */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(40); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Repeats settle() up to 15 times and returns early once the condition holds. It never fails
     * by itself; on a timeout the asserts that follow fail instead.
     */
    private static void settle(java.util.function.BooleanSupplier done) { for (int i = 0; i < 15; i++) { settle(); if (done.getAsBoolean()) return; } }

    private static LocationSearchActivity open() {
        // Opened with no intent extras, which is how the first three tests start the screen.
        LocationSearchActivity activity = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        settle();
        // Catches a screen that finishes during startup, before any of the steps below run.
        assertFalse("the search closed by itself", activity.isFinishing());
        return activity;
    }

    private static void tapFirst(RecyclerView list) {
        // A RecyclerView that was never measured and laid out has bound no view holders, so the
        // lookup below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
    }

    @Test
    public void aPlaceNobodyKnowsGivesNoPredictions() {
        StandInServers.start();
        LocationSearchActivity activity = open();
        EditText field = activity.findViewById(R.id.locationSearchET);
        // The field is focused before its text changes, as it would be while a user types.
        field.requestFocus();
        field.setText("Atlantis");
        settle();
        // A place the servers don't know gives an empty prediction list.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.predictionRV)).getAdapter().getItemCount());
        // The title view stays shown when there are no predictions.
        assertTrue(activity.findViewById(R.id.titleView).isShown());
    }

    @Test
    public void theActionWithoutAPlaceClosesTheSearchCancelled() {
        StandInServers.start();
        LocationSearchActivity activity = open();
        // Pressing the action button before any place is picked closes the search with
        // RESULT_CANCELED.
        activity.findViewById(R.id.actionButton).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void nearMeAppliesTheDevicesPlace() {
        StandInServers.start();
        // Permission, an enabled GPS provider and a fresh last known fix give the "near me" row a
        // device location to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.0405);
        here.setLongitude(-118.2470);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        LocationSearchActivity activity = open();
        activity.findViewById(R.id.nearbyLayout).performClick();
        // Waits until the view model holds the looked-up location before the action button is
        // pressed.
        settle(() -> activity.viewModel.lastLocation != null);
        activity.findViewById(R.id.actionButton).performClick();
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationResult result = shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER");
        // The latitude comes back unchanged from the device fix; the address and zip come from
        // looking up that point.
        assertEquals(34.0405, result.getLat(), 1e-6);
        assertEquals("Los Angeles, California", result.getAddress());
        assertEquals("90015", result.getZip());
    }

    @Test
    public void theExploreTabsSearchButtonOpensTheSearchAndListsTheCarsAroundThePickedPlace() {
        StandInServers.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        com.welvolin.home.HomeActivity home = standin.home.HomeScreen.open(app.navigation2.NavItem.EXPLORE);
        settle();
        // The explore container is found by the tag formed from the nav item's name.
        com.welvolin.ExploreContainerFragment explore = (com.welvolin.ExploreContainerFragment)
                home.getSupportFragmentManager().findFragmentByTag(app.navigation2.NavItem.EXPLORE.name());
        // The explore list screen sits in the container's exploreHostFragment, and its toolbar
        // holds the search button.
        android.view.View list = explore.getChildFragmentManager().findFragmentById(R.id.exploreHostFragment).getView();
        ((com.welvolin.uikit.main.HcToolbar) list.findViewById(R.id.mainToolbar)).getSearchButton().performClick();

        // The search is started for a result; keeping this request lets the result be handed back
        // to home below.
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LocationSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        LocationSearchActivity activity = Robolectric.buildActivity(LocationSearchActivity.class, search.intent).setup().get();
        settle();
        // The history count before the search, compared after a fresh open at the end.
        int historyBefore = activity.historyLocationAdapter.getItemCount();
        EditText field = activity.findViewById(R.id.locationSearchET);
        field.requestFocus();
        field.setText("New York");
        RecyclerView predictions = activity.findViewById(R.id.predictionRV);
        // Waits for exactly one prediction for the typed text.
        settle(() -> predictions.getAdapter().getItemCount() == 1);
        assertEquals(1, predictions.getAdapter().getItemCount());
        tapFirst(predictions);
        settle(() -> activity.viewModel.lastLocation != null);
        activity.findViewById(R.id.actionButton).performClick();
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationResult result = shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER");
        // The place lookup gives the coordinates, compared within 1e-4.
        assertEquals(40.7506, result.getLat(), 1e-4);
        assertEquals(-73.9971, result.getLng(), 1e-4);
        assertEquals("New York, New York, United States", result.getAddress());
        assertEquals("10001", result.getZip());
        assertTrue(activity.isFinishing());

        // Hands the search's result code and intent to home, as the system does when the started
        // activity finishes.
        shadowOf(home).receiveResult(search.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Waits until the cars list fragment exists and its adapter holds at least one car.
        settle(() -> explore.getChildFragmentManager().findFragmentByTag("CarsListFragment") != null
                && ((com.welvolin.explore_car.views.CarsListFragment) explore.getChildFragmentManager()
                        .findFragmentByTag("CarsListFragment")).carsListAdapter.cars.size() > 0);
        // The TreeSet sorts and de-duplicates the "make model" strings, so the comparison below
        // ignores order and repeats.
        java.util.TreeSet<String> cars = new java.util.TreeSet<>();
        for (com.welvolin.explore_car.data.models.CarInfo car : ((com.welvolin.explore_car.views.CarsListFragment)
                explore.getChildFragmentManager().findFragmentByTag("CarsListFragment")).carsListAdapter.cars) {
            cars.add(car.getMake() + " " + car.getModel());
        }
        // New York's regular-tier car (the others are select cars).
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("Nissan Altima")), cars);
        // The picked place is kept in the search history the screen shows next time.
        assertEquals(historyBefore + 1, open().historyLocationAdapter.getItemCount());
    }
}
