/*
 * Exercises the booking repository's refusals of booking requests. Before each test, signIn signs
 * in and builds the repository through the provider. The provider gets the app's GraphQL client, a
 * config source that answers null for every key, and a geocoder that throws on any call. Each test
 * loads a car's info before requesting it. One test expects the server's refusal of a repeat
 * request to reach the caller as a BookingException. The other expects a request with no rental
 * period to fail and leave no pending or applied rental for that car.
 */
package booking.flow;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.di.modules.BookingFlowProvider;
import app.remote.mapper.BookingFlowRemoteSourceImpl;
import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;

import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.rentals.model.Rental;
import com.welvolin.utils.android.GeocoderSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import navigation.RemoteConfigSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Booking, data side: the booking flow's repository as BookingFlowProvider builds it, over the
 * app's remote source and GraphQL client, signed in as the seeded driver, against the stand-in
 * backend: the requests it refuses (the car detail and a request that goes through are
 * CarDetailScreenTest's and BookingFlowScreenTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowRepositoryTest {
    /**
     * Config source shared by the booking remote source and the rental repository, so both run
     * with every config value absent.
     */
    private static final RemoteConfigSource NO_CONFIG = new RemoteConfigSource() {
        @Override public CachedRCParams getCachedParams(String param) { return null; }
        @Override public DepositCheck getDepositCheck() { return null; }
        @Override public String getValue(String param) { return null; }
    };

    private DriverApp app;
    private BookingFlowRepository repository;

    @Before
    public void signIn() {
        // A fresh session per test; the app it returns holds the GraphQL client that both
        // repositories below talk through.
        app = new DriverSession("driver@example.com", "driver-pass-1").getApp();
        // Every method of this proxy throws UnsupportedOperationException carrying the method's
        // name, so any geocoding these paths reach fails the test instead of quietly returning a
        // default.
        GeocoderSource noGeocoder = (GeocoderSource) java.lang.reflect.Proxy.newProxyInstance(GeocoderSource.class.getClassLoader(),
                new Class<?>[] {GeocoderSource.class}, (p, m, a) -> { throw new UnsupportedOperationException(m.getName()); });
        // The provider takes suppliers for the remote source, the geocoder and the cache; get()
        // returns the object the tests drive, cast to the repository interface.
        repository = (BookingFlowRepository) new BookingFlowProvider(() -> new BookingFlowRemoteSourceImpl(app.getApolloClient(), NO_CONFIG),
                () -> noGeocoder, BookingCache::new).get();
    }

    /**
     * A Calendar moved by whole days from now; daysFromNow(20) and daysFromNow(23) give a
     * three-day period starting twenty days out, and adding to DAY_OF_YEAR rolls over the year
     * end.
     */
    private static Calendar daysFromNow(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, days);
        return date;
    }

    /**
     * Car ids of the signed-in driver's rentals in pending-pickup or applied state, fetched
     * through a separate rental repository and blocked on; a car appears once per such rental.
     */
    private List<String> pendingCars() {
        List<String> cars = new ArrayList<>();
        List<Rental> rentals = new RentalRepositoryImpl(new RentalRemoteDataSource(app.getApolloClient()), NO_CONFIG)
                .getRentalsByStatus(Arrays.asList(RentalStatusEnum.PENDING_PICKUP, RentalStatusEnum.APPLIED)).blockingGet();
        for (Rental r : rentals) cars.add(r.getCarId());
        return cars;
    }

    @Test
    public void aSecondRequestForTheSameCarFailsWithTheServersMessage() {
        // blockingFirst waits for the first emission of car_3's info before a period and a request
        // are set for that car.
        repository.getCarInfo("car_3").blockingFirst();
        // A valid period is set so that the refusal comes from the repeat request and not from
        // missing dates.
        repository.updateRentalPeriod("car_3", daysFromNow(20), daysFromNow(23));
        try {
            // car_3 is the driver's active rental.
            repository.requestBooking("car_3", null).blockingAwait();
            fail("a second booking of the same car went through");
        } catch (RuntimeException e) {
            // The blocking call may wrap the error, so the cause is checked when present,
            // otherwise the exception itself.
            Throwable cause = e.getCause() == null ? e : e.getCause();
            assertTrue(cause.toString(), cause instanceof com.welvolin.booking_flow.data.remote.BookingException);
            // Only the start of the message is compared, so any text the server appends after it
            // does not matter.
            assertTrue(cause.getMessage(), cause.getMessage().startsWith("You already requested this car"));
        }
    }

    @Test
    public void bookingWithoutDatesIsRefusedBeforeTheServer() {
        repository.getCarInfo("car_2").blockingFirst();
        try {
            // No updateRentalPeriod call precedes this, so the repository holds no period for
            // car_2.
            repository.requestBooking("car_2", null).blockingAwait();
            fail("booking without a rental period went through");
        } catch (RuntimeException e) {
            // Besides the thrown refusal, the driver's pending and applied rentals are read back
            // and must not include car_2.
            assertTrue(!pendingCars().contains("car_2"));
        }
    }
}
