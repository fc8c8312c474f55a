package app.rentals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.rental.di2.RentalRemoteDataSource;

import com.apollographql.apollo.ApolloClient;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.type.CustomType;

import adapters.DateTimeAdapter;
import adapters.IdAdapter;
import com.welvolin.rentals.list.RentalException;

import navigation.RemoteConfigSource;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.config.NoRemoteConfig;
import standin.server.StandInServers;

/**
 * Cancel, data side: the app's rental repository over its Apollo data source against the stand-in
 * backend, refused without a sign-in (the rentals tab, the detail's documents and a cancel signed
 * in are RentalsTabTest's and RentalDetailScreenTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class RentalRepositoryTest {
    private static final RemoteConfigSource NO_CONFIG = new NoRemoteConfig();

    /** A GraphQL client that sends no token. */
    private static ApolloClient signedOutClient() {
        // The custom scalars as the app's client reads them (date-times and ids).
        return ApolloClient.builder().serverUrl(ServerSettings.url(DriverApp.GRAPHQL_URL)).okHttpClient(new OkHttpClient())
                .addCustomTypeAdapter(CustomType.DATETIME, new DateTimeAdapter())
                .addCustomTypeAdapter(CustomType.ID, new IdAdapter()).build();
    }

    @Before
    public void setUp() {
        StandInServers.start();
    }

    @Test
    public void signedOutCancelFailsWithTheServersMessage() {
        RentalRepositoryImpl signedOut = new RentalRepositoryImpl(new RentalRemoteDataSource(signedOutClient()), NO_CONFIG);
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
