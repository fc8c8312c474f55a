/*
 * Checks the explore search at the data layer. setUp starts the servers and builds an
 * ExploreCarsRepositoryImpl over a NoRemoteConfig and the app's Apollo client. near turns a place
 * and a few filters into a LOCATION_BASE_WITH_FILTER OffersQuery, and models runs it to the end
 * and reduces the hits to sorted "make model" names. A second test skips the repository and calls
 * OffersQueryKt.buildSearchParams directly to check the filter string, radius and coordinates it
 * builds.
 */
package com.welvolin.explore_car.data;

import static org.junit.Assert.assertEquals;

import app.carlist.FuelFilter;
import app.carlist.SelectionMode;
import app.explore.nav.OffersQueryKt;

import com.lanletor.coremodule.db.EliteDriversRemote;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.lanletor.location.GeoLoc;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.data.models.CarsResponse;
import com.welvolin.explore_car.data.models.OfferQueryType;
import com.welvolin.explore_car.data.models.OffersQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import navigation.RemoteConfigSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.config.NoRemoteConfig;
import standin.server.StandInServers;

/**
 * Explore list: cars near a place through the app's search repository and the stand-in car
 * search, with the filter and tier rules of OffersQueryKt.buildSearchParams (the list, its pages,
 * price range and sort on the screen are ExploreTabTest's and ExploreFilterSortTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreCarsTest {
    /**
     * The same coordinates come back as the "aroundLatLng" text "34.0522,-118.2437" in the second
     * test.
     */
    private static final GeoLoc LOS_ANGELES = new GeoLoc(34.0522, -118.2437);
    private static final GeoLoc NEW_YORK = new GeoLoc(40.7128, -74.0060);
    private ExploreCarsRepositoryImpl repository;

    @Before
    public void setUp() {
        // The servers start before the repository is built, so that the queries sent through the
        // app's Apollo client get an answer.
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        // The repository is given a NoRemoteConfig as its RemoteConfigSource, not the app's remote
        // config.
        RemoteConfigSource noConfig = new NoRemoteConfig();
        repository = new ExploreCarsRepositoryImpl(noConfig, app.getApolloClient());
    }

    /**
     * A null minCents becomes 0 and a null maxCents becomes 100000 cents ($0 to $1000). elite
     * picks the driver's tier, and page and perPage pick the page. The fuel and selection filters
     * stay at ANY, and the other optional fields stay null.
     */
    private static OffersQuery near(GeoLoc place, Integer minCents, Integer maxCents, ArrayList<String> makes,
                                    boolean elite, int page, int perPage) {
        return new OffersQuery(OfferQueryType.LOCATION_BASE_WITH_FILTER, "offers-prioritized", page, place, null, null,
                minCents == null ? 0 : minCents, maxCents == null ? 100000 : maxCents, null, null, FuelFilter.ANY, SelectionMode.ANY, null, makes, null, perPage,
                new ArrayList<>(), null, elite);
    }

    private TreeSet<String> models(OffersQuery query) {
        // blockingGet holds the test thread until the search answers, so models returns only once
        // the hits are in; a failed search throws here.
        CarsResponse response = repository.getOffers(query).blockingGet();
        // A TreeSet sorts the names and drops repeats, so comparing with it checks which cars came
        // back, not their order or count.
        TreeSet<String> out = new TreeSet<>();
        for (CarInfo car : response.getHits()) out.add(car.getMake() + " " + car.getModel());
        return out;
    }

    @Test
    public void carsNearAPlaceFollowTheDriversTierAndTheMakeFilter() {
        // In New York only the Altima is on the regular tier; the elite driver also sees the select cars.
        assertEquals(new TreeSet<>(Arrays.asList("Nissan Altima")), models(near(NEW_YORK, null, null, null, false, 0, 25)));
        // The same New York search with elite true adds the two select-tier cars, Kia Niro and
        // Toyota RAV4, to the Altima.
        assertEquals(new TreeSet<>(Arrays.asList("Kia Niro", "Nissan Altima", "Toyota RAV4")),
                models(near(NEW_YORK, null, null, null, true, 0, 25)));
        // In Los Angeles, a make list of just "Toyota" leaves only the two Toyotas, Camry and
        // Prius.
        assertEquals(new TreeSet<>(Arrays.asList("Toyota Camry", "Toyota Prius")),
                models(near(LOS_ANGELES, null, null, new ArrayList<>(Arrays.asList("Toyota")), false, 0, 25)));
    }

    @Test
    public void filterStringJoinsPriceMilesAndTierRules() {
        // A price of 4000 to 6000 cents, a 25-mile radius, at least 150 daily miles, electric
        // only, and elite false.
        OffersQuery query = new OffersQuery(OfferQueryType.LOCATION_BASE_WITH_FILTER, "offers-prioritized", 0, LOS_ANGELES,
                null, null, 4000, 6000, 25, 150, FuelFilter.ELECTRIC_ONLY, SelectionMode.ANY, null, null, null, 25,
                new ArrayList<>(), null, false);
        search.Query params = OffersQueryKt.buildSearchParams(query, new EliteDriversRemote());
        // Each set filter becomes one clause joined by AND, in the order price, miles, fuel, tier.
        // The tier clause is tier:REGULAR because elite is false.
        assertEquals("(dailyPriceInCents>=4000) AND (dailyPriceInCents<=6000) AND maxDailyMiles>=150 AND isElectric=1"
                + " AND tier:REGULAR", params.get("filters"));
        // 25 miles in meters; without a text search the radius would be 50 miles.
        assertEquals("40233", params.get("aroundRadius"));
        // Latitude comes first, then longitude, joined by a comma with no space.
        assertEquals("34.0522,-118.2437", params.get("aroundLatLng"));
    }
}
