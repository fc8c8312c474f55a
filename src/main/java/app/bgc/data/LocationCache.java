package app.bgc.data;

import com.lanletor.location.LocationResult;

import reactive.SingleTask;
import kotlin.Pair;

/**
 * Stores and reads the cached address and location; reads are delivered as single-value tasks.
 */
public interface LocationCache {
    void storeAddress(String address, String details);

    SingleTask<String> observeAddress();

    SingleTask<Pair<String, String>> observeAddressPair();

    boolean hasLocation();

    SingleTask<LocationResult> observeLocation();

    void storeLocation(String address, LocationResult locationResult);
}
