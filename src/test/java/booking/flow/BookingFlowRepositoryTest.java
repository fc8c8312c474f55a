package booking.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.di.modules.BookingFlowProvider;
import app.remote.mapper.BookingFlowRemoteSourceImpl;
import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;

import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.rentals.model.Rental;
import com.welvolin.usermanager.AccessToken;
import com.welvolin.utils.android.GeocoderSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import navigation.RemoteConfigSource;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Model;
import standin.server.StandInServers;

/**
 * Car detail and booking, data side: the booking flow's repository as BookingFlowProvider builds
 * it, over the app's remote source and GraphQL client, signed in as the seeded driver, against
 * the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowRepositoryTest {
    private static final RemoteConfigSource NO_CONFIG = new RemoteConfigSource() {
        @Override public CachedRCParams getCachedParams(String param) { return null; }
        @Override public DepositCheck getDepositCheck() { return null; }
        @Override public String getValue(String param) { return null; }
    };

    private DriverApp app;
    private BookingFlowRepository repository;

    @Before
    public void signIn() throws Exception {
        StandInServers.start();
        app = (DriverApp) RuntimeEnvironment.getApplication();
        Request request = new Request.Builder().url(ServerSettings.url("https://idp.rental.example/oxauth/restv1/token"))
                .post(new FormBody.Builder().add("grant_type", "password").add("username", "driver@example.com")
                        .add("password", "driver-pass-1").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject token = new JSONObject(response.body().string());
            app.getSessionStore().setAccessToken(new AccessToken(token.getString("access_token"), token.getString("token_type"),
                    token.getLong("expires_in"), token.getString("refresh_token"), token.optString("scope"), token.getString("id_token")));
        }
        GeocoderSource noGeocoder = (GeocoderSource) java.lang.reflect.Proxy.newProxyInstance(GeocoderSource.class.getClassLoader(),
                new Class<?>[] {GeocoderSource.class}, (p, m, a) -> { throw new UnsupportedOperationException(m.getName()); });
        repository = (BookingFlowRepository) new BookingFlowProvider(() -> new BookingFlowRemoteSourceImpl(app.getApolloClient(), NO_CONFIG),
                () -> noGeocoder, BookingCache::new).get();
    }

    private static Calendar daysFromNow(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, days);
        return date;
    }

    private List<String> pendingCars() {
        List<String> cars = new ArrayList<>();
        List<Rental> rentals = new RentalRepositoryImpl(new RentalRemoteDataSource(app.getApolloClient()), NO_CONFIG)
                .getRentalsByStatus(Arrays.asList(RentalStatusEnum.PENDING_PICKUP, RentalStatusEnum.APPLIED)).blockingGet();
        for (Rental r : rentals) cars.add(r.getCarId());
        return cars;
    }

    @Test
    public void carDetailShowsThePriceAndSimilarCarsNearby() {
        CarInfo prius = repository.getCarInfo("car_1").blockingFirst();
        assertEquals("Prius", prius.getModel());
        assertEquals(Integer.valueOf(4500), prius.getDailyPriceInCents());
        // Within 500 cents of its daily price and 0.1 degree of it: the Ioniq (4900), not itself, the
        // Accord (5200) nor the Camry (4200, 0.23 degree west).
        TreeSet<String> similar = new TreeSet<>();
        for (CarInfo car : repository.getSimilarCars("car_1").blockingGet()) similar.add(car.getModel());
        assertEquals(new TreeSet<>(Arrays.asList("Ioniq")), similar);
    }

    @Test
    public void requestingABookingAddsTheRentalToTheDriversList() {
        assertTrue(!pendingCars().contains("car_1"));
        repository.getCarInfo("car_1").blockingFirst();
        repository.updateRentalPeriod("car_1", daysFromNow(3), daysFromNow(10));
        repository.requestBooking("car_1", null).blockingAwait();
        try {
            assertTrue(pendingCars().toString(), pendingCars().contains("car_1"));
        } finally {
            // The servers live as long as the test JVM: the other tests expect the seeded rentals only.
            Model model = StandInServers.model();
            synchronized (model) {
                model.rentals.values().removeIf(r -> "car_1".equals(r.carId));
            }
        }
    }

    @Test
    public void aSecondRequestForTheSameCarFailsWithTheServersMessage() {
        repository.getCarInfo("car_3").blockingFirst();
        repository.updateRentalPeriod("car_3", daysFromNow(20), daysFromNow(23));
        try {
            // car_3 is the driver's active rental.
            repository.requestBooking("car_3", null).blockingAwait();
            fail("a second booking of the same car went through");
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() == null ? e : e.getCause();
            assertTrue(cause.toString(), cause instanceof com.welvolin.booking_flow.data.remote.BookingException);
            assertTrue(cause.getMessage(), cause.getMessage().startsWith("You already requested this car"));
        }
    }

    @Test
    public void bookingWithoutDatesIsRefusedBeforeTheServer() {
        repository.getCarInfo("car_2").blockingFirst();
        try {
            repository.requestBooking("car_2", null).blockingAwait();
            fail("booking without a rental period went through");
        } catch (RuntimeException e) {
            assertTrue(!pendingCars().contains("car_2"));
        }
    }
}
