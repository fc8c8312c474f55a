package com.welvolin.rentals;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.RentalStatusBinding;

import app.di.modules.BookingFlowProvider;
import app.navigation2.NavItem;
import app.remote.mapper.BookingFlowRemoteSourceImpl;
import app.rental.di2.ScreenType;

import rental.BookingType;

import booking.flow.BookingCache;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.booking_flow.BookingFlowActivity;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.home.HomeActivity;
import com.welvolin.rentals.list.RentalListFragment;
import com.welvolin.rentals.model.Rental;
import com.welvolin.utils.android.GeocoderSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import navigation.RemoteConfigSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.config.NoRemoteConfig;
import standin.home.HomeScreen;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * The rentals tab of the home screen: its three lists (current, pending, past) as the tab's pager
 * shows them, signed in as the seeded driver, after a booking request made through the app's
 * booking repository.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalsTabTest {
    /**
     * Passed to the booking remote source that book builds, instead of the app's own remote
     * config.
     */
    private static final RemoteConfigSource NO_CONFIG = new NoRemoteConfig();

    @Before
    public void signIn() {
        // Built only for what its construction does; every test here runs as this driver.
        new DriverSession("driver@example.com", "driver-pass-1");
    }

    @After
    public void dropTheBooking() {
        // The servers live as long as the test JVM: the other tests expect the seeded rentals only.
        Model model = StandInServers.model();
        // Edits the shared model under its monitor, the same lock the test that clears periods
        // takes.
        synchronized (model) {
            // Removes every rental on car_2, whether or not this test booked it; the seeded lists
            // checked here hold car_3 and car_4.
            model.rentals.values().removeIf(r -> "car_2".equals(r.carId));
        }
    }

    private static void book(String carId) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        // Every method of this GeocoderSource throws UnsupportedOperationException naming the
        // method, so any geocoder use during booking fails the test at once.
        GeocoderSource noGeocoder = (GeocoderSource) java.lang.reflect.Proxy.newProxyInstance(GeocoderSource.class.getClassLoader(),
                new Class<?>[] {GeocoderSource.class}, (p, m, a) -> { throw new UnsupportedOperationException(m.getName()); });
        // Builds the repository through the app's provider with the app's Apollo client; the cast
        // assumes the provider hands back a BookingFlowRepository.
        BookingFlowRepository booking = (BookingFlowRepository) new BookingFlowProvider(
                () -> new BookingFlowRemoteSourceImpl(app.getApolloClient(), NO_CONFIG), () -> noGeocoder, BookingCache::new).get();
        // Start is 3 days and end 10 days after the current time: a 7-day period in the future.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, 3);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, 10);
        // Blocks until the car's first info arrives, before the period and the request are made
        // for the same car id.
        booking.getCarInfo(carId).blockingFirst();
        booking.updateRentalPeriod(carId, start, end);
        // blockingAwait returns once the request completes and rethrows its error if it fails.
        booking.requestBooking(carId, null).blockingAwait();
    }

    /** The cars each list of the tab shows, once the given number of them have loaded with rentals. */
    private static Map<ScreenType, List<String>> carsByList(HomeActivity home, int lists) throws InterruptedException {
        // The tab fragment is tagged with the NavItem's name.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(NavItem.RENTAL.name());
        Map<ScreenType, List<String>> out = new EnumMap<>(ScreenType.class);
        // At most 800 rounds of 25 ms, about 20 seconds, ending once the wanted number of lists
        // are filled; if time runs out, the map comes back with fewer entries and the caller's
        // assert fails.
        for (int i = 0; i < 800 && out.size() < lists; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            // Rebuilt each round, so a list counts only if it is loaded and non-empty in the
            // latest pass.
            out.clear();
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                RentalListFragment list = (RentalListFragment) page;
                // Pages still loading or with no rows are skipped, so an empty list never counts;
                // that is why a caller asks for 2 when the pending list is empty.
                if (Boolean.TRUE.equals(list.viewModel.isLoading.getValue()) || list.rentalListAdapter.rentals.isEmpty()) continue;
                List<String> cars = new ArrayList<>();
                for (Object rental : list.rentalListAdapter.rentals) cars.add(((Rental) rental).getCarId());
                // Keyed by the page's ScreenType; two pages of the same type would leave only the
                // later one.
                out.put(list.viewModel.screenType, cars);
            }
        }
        return out;
    }

    @Test
    public void theCurrentListsHeaderButtonExtendsTheActiveRental() throws Exception {
        HomeActivity home = HomeScreen.open(NavItem.RENTAL);
        // The returned map is not used; the call only waits for the lists to load.
        carsByList(home, 2); // the current and past ones: the seeded driver has no pending rental
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(NavItem.RENTAL.name());
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            RentalListFragment list = (RentalListFragment) page;
            // Only the CURRENT page's header button is clicked.
            if (list.viewModel.screenType != ScreenType.CURRENT) continue;
            ((RentalStatusBinding) DataBindingUtil.getBinding(list.getView())).actionButton.performClick();
        }
        // The header describes the active rental_1 (car_3), which may be extended: the booking flow opens on it.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(BookingFlowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rental_1", next.getStringExtra("RENTAL_ID"));
        // The booking type extra makes the flow open to extend the rental rather than to book a
        // new one.
        assertEquals(BookingType.EXTEND_RENTAL, next.getSerializableExtra("BOOKING_TYPE"));
    }

    @Test
    public void aPendingRequestWithoutAPeriodIsListedWithoutAPickupDate() throws Exception {
        book("car_2");
        Model model = StandInServers.model();
        synchronized (model) {
            // Clearing the periods of the booked car_2 rental on the server leaves the request
            // with no period, hence no pickup date.
            for (Model.Rental r : model.rentals.values()) if ("car_2".equals(r.carId)) r.periods.clear();
        }
        HomeActivity home = HomeScreen.open(NavItem.RENTAL);
        // Waits for all 3 lists, since the pending one now has a row.
        assertEquals("[car_2]", String.valueOf(carsByList(home, 3).get(ScreenType.PENDING)));

        // The driver's background check is not done: the row shows the pickup date, here none.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(NavItem.RENTAL.name());
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            RentalListFragment list = (RentalListFragment) page;
            if (list.viewModel.screenType != ScreenType.PENDING) continue;
            androidx.recyclerview.widget.RecyclerView rows = ((app.binding.LottieRefreshBinding) DataBindingUtil.getBinding(list.getView())).recyclerView;
            // Measuring and laying out at 480 by 2000 px makes the RecyclerView bind its rows;
            // without it, findViewHolderForAdapterPosition would return null for position 0.
            rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 2000);
            android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
            // The detail text is the "Starts " prefix with nothing after it, since the request has
            // no pickup date.
            assertEquals("Starts ", ((android.widget.TextView) row.findViewById(com.lanletor.hyrecarandroid.R.id.detail)).getText().toString());
            assertEquals("Background check pending", ((android.widget.TextView) row.findViewById(com.lanletor.hyrecarandroid.R.id.action)).getText().toString());
        }
    }

    @Test
    public void theTabListsTheBookedRentalWithTheCurrentAndPastOnes() throws Exception {
        book("car_2");
        HomeActivity home = HomeScreen.open(NavItem.RENTAL);

        Map<ScreenType, List<String>> lists = carsByList(home, 3);
        // car_2 needs the owner's approval, so its request waits in the pending list.
        assertEquals("[car_2]", String.valueOf(lists.get(ScreenType.PENDING)));
        assertEquals("[car_3]", String.valueOf(lists.get(ScreenType.CURRENT)));
        assertEquals("[car_4]", String.valueOf(lists.get(ScreenType.PAST)));

        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(NavItem.RENTAL.name());
        com.google.android.material.tabs.TabLayout tabs = tab.getView().findViewById(com.lanletor.hyrecarandroid.R.id.slidingTabs);
        // The three tab titles are read in order from the TabLayout and joined by spaces.
        assertEquals("Current Pending Past", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // the active rental's row: the Ioniq's daily rate
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            RentalListFragment list = (RentalListFragment) page;
            if (list.viewModel.screenType != ScreenType.CURRENT) continue;
            androidx.recyclerview.widget.RecyclerView rows = ((app.binding.LottieRefreshBinding) DataBindingUtil.getBinding(list.getView())).recyclerView;
            rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 2000);
            android.widget.TextView rate = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanletor.hyrecarandroid.R.id.rentRate);
            // Position 0 of the current list is car_3's active rental.
            assertEquals("$49/day", rate.getText().toString());
        }
    }
}
