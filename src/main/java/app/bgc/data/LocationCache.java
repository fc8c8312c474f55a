/*
 * Contract for storing an address with its details and a LocationResult, and for reading them back
 * as Singles; hasLocation answers synchronously instead.
 */
package app.bgc.data;

import com.lanletor.location.LocationResult;

import io.reactivex.Single;
import kotlin.Pair;

public interface LocationCache {
    void storeAddress(String address, String details);

    Single<String> observeAddress();

    Single<Pair<String, String>> observeAddressPair();

    boolean hasLocation();

    Single<LocationResult> observeLocation();

    void storeLocation(String address, LocationResult locationResult);
}
