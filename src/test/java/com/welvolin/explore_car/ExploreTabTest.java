package com.welvolin.explore_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carlist.CarListAdapter2;
import app.databinding2.CarDetailsBindingImpl;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.usermanager.AccessToken;
import com.welvolin.usermanager.User;
import com.welvolin.booking_flow.BookingFlowActivity;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;

import com.lanletor.location.LocationResult;
import com.welvolin.ExploreContainerFragment;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.views.CarsListFragment;
import com.welvolin.home.HomeActivity;

import java.time.Duration;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.navigation2.NavItem;
import standin.home.HomeScreen;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * The explore tab of the home screen: a place picked on it lists the cars around that place from
 * the stand-in car search (each with its owner's short name), a page at a time, and a listed car
 * opens its detail (the place picked through the tab's search button is LocationSearchTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreTabTest {
    private HomeActivity home;
    private ExploreContainerFragment explore;

    @Before
    public void openTheExploreTab() {
        StandInServers.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home = HomeScreen.open(NavItem.EXPLORE);
        explore = (ExploreContainerFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.EXPLORE.name());
    }

    /** Runs the main looper until the condition holds (the search answers on Rx's io threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private CarsListFragment pickPlace(double lat, double lng, String address) {
        // The answer of the location search screen (request code 1002).
        Intent result = new Intent().putExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER",
                new LocationResult(lat, lng, address, null, null, null, null));
        explore.onActivityResult(1002, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        return (CarsListFragment) explore.getChildFragmentManager().findFragmentByTag("CarsListFragment");
    }

    static TreeSet<String> listed(CarsListFragment list) {
        TreeSet<String> out = new TreeSet<>();
        for (CarInfo car : list.carsListAdapter.cars) out.add(car.getMake() + " " + car.getModel());
        return out;
    }

    @Test
    public void aCarPickedFromTheListOpensItsDetailWithItsPrice() throws Exception {
        CarsListFragment list = pickPlace(34.0522, -118.2437, "Los Angeles, CA");
        await(() -> !list.carsListAdapter.cars.isEmpty());
        CarListAdapter2.CarViewHolder row = rowOf(list, "Prius");
        // the Prius's row: its daily price and miles from the car search
        assertEquals("$45.00", ((TextView) row.itemView.findViewById(R.id.rentRate)).getText().toString());
        assertEquals("250 miles/day", ((TextView) row.itemView.findViewById(R.id.milesPerDay)).getText().toString());
        // its owner, Olivia Ortiz, as the list names owners: first name and last initial
        assertEquals("Olivia O.", ((TextView) row.ownerName$delegate.getValue()).getText().toString());
        ((View) row.carPhoto$delegate.getValue()).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        BookingFlowActivity flow = Robolectric.buildActivity(BookingFlowActivity.class, next).setup().get();
        CarDetailFragment detail = (CarDetailFragment) flow.getSupportFragmentManager().findFragmentByTag("CarDetailFragment");
        ShadowLooper.idleMainLooper();
        CarDetailsBindingImpl screen = (CarDetailsBindingImpl) detail.getBinding();
        assertEquals("Toyota Prius", screen.carNameText.getText().toString());
        assertEquals("$45/day", screen.bannerDetailsText.getText().toString());
        assertEquals("250 miles/day", screen.bannerMessageText.getText().toString());
    }

    @Test
    public void aRowShowsItsCarsDistanceFromTheDeviceInMiles() throws Exception {
        // the device is in downtown Los Angeles (its location is read as the tab resumes)
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.0522);
        here.setLongitude(-118.2437);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home = HomeScreen.open(NavItem.EXPLORE);
        explore = (ExploreContainerFragment) home.getSupportFragmentManager().findFragmentByTag(NavItem.EXPLORE.name());
        CarsListFragment list = pickPlace(34.0522, -118.2437, "Los Angeles, CA");
        await(() -> list.carsListAdapter.cars.size() == 4);
        CarListAdapter2.CarViewHolder row = rowOf(list, "Camry");
        // the Camry stands some 22.1 km, 13.7 miles, from the device
        assertEquals("13 miles away", ((TextView) row.nearBy$delegate.getValue()).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfTheListShowsTheNextPage() throws Exception {
        // 22 more cars beside the Prius make 26 around Los Angeles: a page of 25 and one more.
        Model model = StandInServers.model();
        for (int i = 0; i < 22; i++) addCarBesideThePrius(model, "car_paging_" + i, "Ford", "Fusion " + i, "2020", i * 0.001);
        try {
            CarsListFragment list = pickPlace(34.0522, -118.2437, "Los Angeles, CA");
            await(() -> list.carsListAdapter.cars.size() == 25);
            RecyclerView rows = list.getView().findViewById(R.id.carsRV);
            rows.smoothScrollToPosition(24);
            for (int i = 0; i < 800 && list.carsListAdapter.cars.size() < 26; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(10);
            }
            assertEquals(26, rows.getAdapter().getItemCount());
            // Each of the 26 cars once: the seeded four and the 22 added, page 1 appended to page 0.
            assertEquals(26, listed(list).size());
        } finally {
            synchronized (model) {
                model.cars.keySet().removeIf(id -> id.startsWith("car_paging_"));
            }
        }
    }

    @Test
    public void aLinkTokenThatCannotBeFetchedStillOpensTheFiltersAndTheMap() throws Exception {
        // A signed-in driver whose token the server no longer takes: the gig-account link token
        // query fails (401, and the refresh fails too).
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_1\",\"email\":\"driver@example.com\"}", User.class));
        app.getSessionStore().setAccessToken(new AccessToken("stale", "Bearer", 3600L, "stale", null, "stale"));
        CarsListFragment list = pickPlace(34.0522, -118.2437, "Los Angeles, CA");
        await(() -> Boolean.FALSE.equals(list.carsListViewModel.isFirstLoad.getValue()));
        assertTrue(list.binding.filtersButton.isEnabled());
        assertTrue(list.binding.mapButton.isEnabled());
    }

    @Test
    public void aClosedLinkBannerStaysClosedOnTheNextStartWithTheFiltersAndTheMapOpen() throws Exception {
        // A driver who closed the link banner on an earlier start: the session's stored flag is true.
        ((DriverApp) RuntimeEnvironment.getApplication()).getSessionStore().belsaroBannerDismissed = true;
        CarsListFragment list = pickPlace(34.0522, -118.2437, "Los Angeles, CA");
        await(() -> !list.carsListAdapter.cars.isEmpty());
        assertNotEquals(View.VISIBLE, list.binding.belsaroBanner.getVisibility());
        assertTrue(list.binding.filtersButton.isEnabled());
        assertTrue(list.binding.mapButton.isEnabled());
    }

    @Test
    public void aChangedUserFetchesTheCarsAroundThePlaceAgain() throws Exception {
        CarsListFragment list = pickPlace(34.0522, -118.2437, "Los Angeles, CA");
        await(() -> !list.carsListAdapter.cars.isEmpty());
        Model model = StandInServers.model();
        addCarBesideThePrius(model, "car_user_change", "Honda", "Civic", "2021", 0);
        try {
            // The session's user callbacks (RefreshCarsAction) search again where the list is.
            ((DriverApp) RuntimeEnvironment.getApplication()).getSessionStore()
                    .setUser(new Gson().fromJson("{\"id\":\"user_1\",\"email\":\"driver@example.com\"}", User.class));
            await(() -> listed(list).contains("Honda Civic"));
            assertTrue(listed(list).contains("Honda Civic"));
        } finally {
            synchronized (model) {
                model.cars.remove("car_user_change");
            }
        }
    }

    @Test
    public void aCarWhoseOwnerHasNoNameIsListedWithoutAnOwnerName() throws Exception {
        Model model = StandInServers.model();
        addCarBesideThePrius(model, "car_nameless_owner", "Honda", "Civic", "2021", 0.001);
        synchronized (model) {
            Model.User owner = new Model.User();
            owner.id = "user_nameless_owner";
            owner.ownerId = "owner_nameless";
            model.users.put(owner.id, owner);
            model.cars.get("car_nameless_owner").ownerUserId = owner.id;
        }
        try {
            CarsListFragment list = pickPlace(34.0522, -118.2437, "Los Angeles, CA");
            await(() -> listed(list).contains("Honda Civic"));
            CarListAdapter2.CarViewHolder row = rowOf(list, "Civic");
            assertEquals("", ((TextView) row.ownerName$delegate.getValue()).getText().toString());
        } finally {
            synchronized (model) {
                model.cars.remove("car_nameless_owner");
                model.users.remove("user_nameless_owner");
            }
        }
    }

    /** A car of the Prius's owner, price and place (moved north by latOffset), in the stand-in's data. */
    /** The laid-out row of the listed car with the given model. */
    private static CarListAdapter2.CarViewHolder rowOf(CarsListFragment list, String model) {
        RecyclerView rows = list.getView().findViewById(R.id.carsRV);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        int position = -1;
        for (int i = 0; i < list.carsListAdapter.cars.size(); i++) {
            if (model.equals(list.carsListAdapter.cars.get(i).getModel())) position = i;
        }
        return (CarListAdapter2.CarViewHolder) rows.findViewHolderForAdapterPosition(position);
    }

    private static void addCarBesideThePrius(Model model, String id, String make, String name, String year, double latOffset) {
        synchronized (model) {
            Model.Car prius = null;
            for (Model.Car c : model.cars.values()) if ("Prius".equals(c.model)) prius = c;
            Model.Car car = new Model.Car();
            car.id = id;
            car.ownerUserId = prius.ownerUserId;
            car.make = make;
            car.model = name;
            car.year = year;
            car.lat = prius.lat + latOffset;
            car.lng = prius.lng;
            car.dailyPriceInCents = prius.dailyPriceInCents;
            car.maxDailyMiles = prius.maxDailyMiles;
            car.createdAt = prius.createdAt;
            model.cars.put(car.id, car);
        }
    }
}
