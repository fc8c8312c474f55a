package com.welvolin.explore_car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.NavItem;

import com.lanletor.location.LocationResult;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.ExploreContainerFragment;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.views.CarsListFragment;
import com.welvolin.explore_car.views.CarsMapFragment;
import com.welvolin.home.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.home.HomeScreen;
import standin.maps.StandInMap;
import standin.server.StandInServers;

/**
 * The explore map, opened from the list's map button: the cars in the map's visible area come from
 * the stand-in car search and are clustered by the app's cluster manager and renderer on the
 * stand-in map (one price marker a car close up, one cluster marker for nearby cars further out);
 * a tapped marker brings its car's card into the cards along the map's bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreMapTest {

    /**
     * Runs the main looper until the map shows the given number of markers for half a second on end:
     * the cards' first layout reports their position, and the markers are drawn again for it.
     */
    private static void awaitMarkers(StandInMap map, int count) throws InterruptedException {
        for (int i = 0, steady = 0; i < 800 && steady < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            steady = map.visibleMarkers().size() == count ? steady + 1 : 0;
        }
    }

    /** The explore tab around downtown Los Angeles, where the device is, with its list's map button pressed. */
    private static CarsMapFragment openTheMap() throws InterruptedException {
        StandInServers.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the device is in downtown Los Angeles
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.0522);
        here.setLongitude(-118.2437);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity home = HomeScreen.open(NavItem.EXPLORE);
        ExploreContainerFragment explore = (ExploreContainerFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.EXPLORE.name());
        explore.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER",
                new LocationResult(34.0522, -118.2437, "Los Angeles, CA", null, null, null, null)));
        ShadowLooper.idleMainLooper();
        CarsListFragment list = (CarsListFragment) explore.getChildFragmentManager().findFragmentByTag("CarsListFragment");
        ExploreTabTest.await(() -> list.carsListAdapter.cars.size() == 4);

        list.binding.mapButton.performClick();
        ShadowLooper.idleMainLooper();
        CarsMapFragment map = (CarsMapFragment) explore.getChildFragmentManager().findFragmentByTag("CarsMapFragment");
        ExploreTabTest.await(() -> StandInMap.last() != null && map.getViewModel().currentArea != null);
        return map;
    }

    @Test
    public void theMapShowsTheCarsAroundThePlaceAsPriceMarkersOrAsOneCluster() throws Exception {
        CarsMapFragment map = openTheMap();
        StandInMap shown = StandInMap.last();
        assertEquals(34.0522, shown.camera.target.latitude, 1e-6);

        // "search this area": close up (zoom 10) each car is its own price marker
        map.binding.searchAreaButton.performClick();
        awaitMarkers(shown, 4);
        assertEquals(4, shown.visibleMarkers().size());

        // the last car's marker tapped: the horizontal cards scroll to that car's card
        List<CarInfo> cars = map.getViewModel().carsLiveData.getValue();
        CarInfo last = cars.get(cars.size() - 1);
        for (StandInMap.StandInMarker marker : shown.visibleMarkers()) {
            if (marker.position.latitude == last.getGeoLoc().getLat() && marker.position.longitude == last.getGeoLoc().getLng()) shown.tap(marker);
        }
        ShadowLooper.idleMainLooper();
        RecyclerView cards = map.binding.listCarRV;
        // with the cars in, the cards show and the loading and no-cars cards are gone
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(View.GONE, map.binding.loadingContainer.getVisibility());
        assertEquals(View.GONE, map.binding.noCarContainer.getVisibility());
        cards.measure(View.MeasureSpec.makeMeasureSpec(cards.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cards.getHeight(), View.MeasureSpec.EXACTLY));
        cards.layout(cards.getLeft(), cards.getTop(), cards.getRight(), cards.getBottom());
        LinearLayoutManager byCar = (LinearLayoutManager) cards.getLayoutManager();
        assertEquals(LinearLayoutManager.HORIZONTAL, byCar.getOrientation());
        assertEquals(cars.size() - 1, byCar.findFirstCompletelyVisibleItemPosition());
        assertEquals(last.getMake() + " " + last.getModel(),
                ((TextView) byCar.findViewByPosition(cars.size() - 1).findViewById(R.id.carModel)).getText().toString());

        // zoomed out, the four nearby cars make one cluster marker
        shown.zoomTo(7f);
        ExploreTabTest.await(() -> map.getViewModel().currentArea != null);
        map.binding.searchAreaButton.performClick();
        awaitMarkers(shown, 1);
        assertEquals(1, shown.visibleMarkers().size());
    }

    @Test
    public void aSearchOfTheAreaThatFailsTakesTheLoadingCardAway() throws Exception {
        CarsMapFragment map = openTheMap();
        int toasts = ShadowToast.shownToastCount();
        // the car search can't be reached
        StandInServers.stop();
        map.binding.searchAreaButton.performClick();
        ExploreTabTest.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(View.GONE, map.binding.loadingContainer.getVisibility());
    }
}
