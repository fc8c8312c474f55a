package app.rentals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.rental.di2.RentalRemoteDataSource;

import com.apollographql.apollo.ApolloClient;
import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.type.CustomType;
import com.welvolin.graphql.api.type.RentalStatusEnum;

import adapters.DateTimeAdapter;
import adapters.IdAdapter;
import com.welvolin.rentals.list.RentalException;
import com.welvolin.rentals.model.Rental;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

import rentalstatus.RentalStatus;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * Rentals tab and cancel, data side: the app's rental repository over its Apollo data source
 * against the stand-in backend, signed in as the seeded driver.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalRepositoryTest {
    private RentalRepositoryImpl repository;

    private static final RemoteConfigSource NO_CONFIG = new RemoteConfigSource() {
        @Override public CachedRCParams getCachedParams(String param) { throw new IllegalStateException("no config"); }
        @Override public DepositCheck getDepositCheck() { return null; }
        @Override public String getValue(String param) { return null; }
    };

    private static ApolloClient apollo(String accessToken) {
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> accessToken == null ? chain.proceed(chain.request())
                : chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer " + accessToken).build())).build();
        // The custom scalars as the app's client reads them (date-times and ids).
        return ApolloClient.builder().serverUrl(ServerSettings.url(DriverApp.GRAPHQL_URL)).okHttpClient(http)
                .addCustomTypeAdapter(CustomType.DATETIME, new DateTimeAdapter())
                .addCustomTypeAdapter(CustomType.ID, new IdAdapter()).build();
    }

    private static String signIn(String email, String password) throws Exception {
        Request request = new Request.Builder().url(ServerSettings.url("https://idp.rental.example/oxauth/restv1/token"))
                .post(new FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getString("access_token");
        }
    }

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        repository = new RentalRepositoryImpl(new RentalRemoteDataSource(apollo(signIn("driver@example.com", "driver-pass-1"))), NO_CONFIG);
    }

    private static List<String> ids(List<Rental> rentals) {
        List<String> out = new ArrayList<>();
        for (Rental r : rentals) out.add(r.getId());
        Collections.sort(out);
        return out;
    }

    private static String addPendingRental() {
        Model model = StandInServers.model();
        synchronized (model) {
            Model.Rental active = model.rentals.get("rental_1");
            Model.Rental pending = new Model.Rental();
            pending.id = model.nextId("rental_");
            pending.carId = "car_2";
            pending.driverUserId = active.driverUserId;
            pending.createdAt = active.createdAt;
            pending.updatedAt = active.updatedAt;
            // Pickup is still ahead (the stand-in turns a pending rental active once its pickup time passes).
            pending.requestedPickupAt = "2099" + active.requestedPickupAt.substring(4);
            pending.status = "PENDING_PICKUP";
            pending.totalCostInCents = 15600;
            model.rentals.put(pending.id, pending);
            return pending.id;
        }
    }

    @Test
    public void rentalsTabListsTheDriversRentalsByState() {
        assertEquals(Collections.singletonList("rental_1"),
                ids(repository.getRentalsByStatus(Collections.singletonList(RentalStatusEnum.ACTIVE)).blockingGet()));
        assertEquals(Collections.singletonList("rental_2"),
                ids(repository.getRentalsByStatus(Collections.singletonList(RentalStatusEnum.COMPLETED)).blockingGet()));
        Rental detail = repository.getRental("rental_1").blockingGet();
        assertEquals("car_3", detail.getCarId());
        // An active rental whose end date has passed shows as QUASILATE.
        assertTrue(detail.getStatus().toString(), detail.getStatus() == RentalStatus.ACTIVE || detail.getStatus() == RentalStatus.QUASILATE);
    }

    @Test
    public void cancellingAPendingRentalMovesItOutOfThePendingList() {
        String pending = addPendingRental();
        List<RentalStatusEnum> pendingStates = Collections.singletonList(RentalStatusEnum.PENDING_PICKUP);
        assertEquals(Collections.singletonList(pending), ids(repository.getRentalsByStatus(pendingStates).blockingGet()));
        repository.updateRental(pending).blockingAwait();
        assertTrue(repository.getRentalsByStatus(pendingStates).blockingGet().isEmpty());
        assertEquals(Collections.singletonList(pending),
                ids(repository.getRentalsByStatus(Collections.singletonList(RentalStatusEnum.CANCELLED)).blockingGet()));
    }

    @Test
    public void rentalDetailDocumentsHoldTheContractAndTheInsuranceCard() {
        List<MediaAttachment> docs = repository.getAttachments("rental_1", (doc, status) -> Boolean.TRUE).blockingGet();
        boolean contract = false, insurance = false;
        for (MediaAttachment d : docs) {
            contract |= d instanceof com.welvolin.rentals.model.ContractDocument && "application/pdf".equals(d.getContentType());
            insurance |= d instanceof com.welvolin.rentals.model.InsuranceDocument;
        }
        assertTrue(docs.toString(), contract && insurance);
        // The screen's filter decides what is shown: a filter that refuses everything leaves nothing.
        assertTrue(repository.getAttachments("rental_1", (doc, status) -> Boolean.FALSE).blockingGet().isEmpty());
    }

    @Test
    public void signedOutCancelFailsWithTheServersMessage() {
        RentalRepositoryImpl signedOut = new RentalRepositoryImpl(new RentalRemoteDataSource(apollo(null)), NO_CONFIG);
        try {
            signedOut.updateRental("rental_1").blockingAwait();
            fail("cancel without sign-in went through");
        } catch (RuntimeException e) {
            // blockingAwait wraps the data source's (checked) RentalException.
            assertTrue(e.getCause() instanceof RentalException);
            assertEquals("Not authenticated: sign in first", e.getCause().getMessage());
        }
    }
}
