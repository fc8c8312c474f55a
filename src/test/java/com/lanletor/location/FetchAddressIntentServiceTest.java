/*
 * Starts FetchAddressIntentService the way the manifest declares it, handing it a location and a
 * ResultReceiver. The test then blocks until the receiver's result code and bundle come back
 * through a one-slot queue. A known point should come back as its address and zip with code 0; a
 * missing location should come back as code 1 with an error message.
 */
package com.lanletor.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServers;

/** The reverse-geocoding service: a location sent to it comes back to the caller's receiver as its address and zip, from the device geocoder. */
@RunWith(RobolectricTestRunner.class)
public class FetchAddressIntentServiceTest {
    /**
     * Prefix shared by the request extras and the result keys; the names must match the service's
     * own keys exactly.
     */
    private static final String KEYS = "com.google.android.gms.location.sample.locationaddress.";
    /**
     * Has room for a single result; the receiver's add throws if a second result arrives before
     * the first is polled.
     */
    private final BlockingQueue<Object[]> results = new ArrayBlockingQueue<>(1);

    @Before
    public void servers() {
        // The servers are started before each test so they are running while the service looks up
        // the address.
        StandInServers.start();
    }

    /** Starts the service as the manifest declares it and waits for what it sends back. */
    private Object[] fetch(Location location) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The request carries the location to look up and the receiver the service answers
        // through, both under the prefixed keys.
        Intent intent = new Intent(app, FetchAddressIntentService.class)
                .putExtra(KEYS + "LOCATION_DATA_EXTRA", location)
                .putExtra(KEYS + "RECEIVER", new ResultReceiver(null) {
                    // With a null handler, ResultReceiver runs this callback on the thread that
                    // sends the result, so the result reaches the queue from the service's worker
                    // thread.
                    @Override protected void onReceiveResult(int code, Bundle data) {
                        results.add(new Object[] {code, data});
                    }
                });
        // Fails early if the manifest does not declare the service for this intent.
        assertNotNull("not in the manifest", app.getPackageManager().resolveService(intent, 0));
        // Runs onStartCommand with flags 0 and start id 1; the answer may come from a worker
        // thread, so it is polled instead of being read at once.
        Robolectric.buildService(FetchAddressIntentService.class, intent).create().startCommand(0, 1);
        // Waits up to 10 seconds; a null here means the service never answered.
        Object[] result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", result);
        return result;
    }

    @Test
    public void aPointGetsTheNearestAddressAndItsZip() throws InterruptedException {
        Location near = new Location("gps");
        near.setLatitude(40.7510);
        near.setLongitude(-73.9960);
        Object[] result = fetch(near);
        Bundle data = (Bundle) result[1];
        // Result code 0 is the success case, with the address and zip in the bundle.
        assertEquals(0, result[0]);
        assertEquals("New York, NY 10001", data.getString(KEYS + "ADDRESS_RESULT_DATA_KEY"));
        assertEquals("10001", data.getString(KEYS + "POSTAL_CODE_RESULT_DATA_KEY"));
    }

    @Test
    public void withoutALocationTheCallerGetsTheError() throws InterruptedException {
        // A null location extra takes the error path.
        Object[] result = fetch(null);
        // Result code 1 is the failure case, with the message under the error key.
        assertEquals(1, result[0]);
        assertTrue(((Bundle) result[1]).getString(KEYS + "ERROR_DATA_KEY").startsWith("Unable to access location"));
    }
}
