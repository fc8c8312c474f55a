/*
 * Callable that reverse-geocodes one coordinate pair through the Geocoder held by an
 * AndroidGeocoder. It returns the first address's locality and admin area joined by a comma, or an
 * empty string. fetchAddressRx runs it on the io scheduler, where a thrown IOException becomes the
 * Single's error.
 */
package com.welvolin.utils.android;

import android.location.Address;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class GeocodeLocalityTask implements Callable {
    public final double latitude;
    public final double longitude;
    public final AndroidGeocoder geocoder;


    @Override
    public final Object call() throws IOException {
        String sb;
        // Only one result is requested, so only the closest match's parts are used.
        List addresses = this.geocoder.geocoder.getFromLocation(this.latitude, this.longitude, 1);
        Intrinsics.checkNotNullExpressionValue(addresses, "addresses");
        Address address = (Address) CollectionsKt.getOrNull(addresses, 0);
        // A missing part is left out, so a missing locality gives just the admin area.
        sb = address != null ? joinParts(address.getLocality(), address.getAdminArea()) : null;
        // This is null when no address came back or when both parts were null, and it becomes ""
        // so the callable never returns null.
        if (sb == null) {
            sb = "";
        }
        return sb;
    }

    /**
     * ("A", "B") gives "A, B", (null, "B") gives "B", ("A", null) gives "A", and (null, null)
     * gives null.
     */
    private static String joinParts(String first, String second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return first + ", " + second;
    }

    public GeocodeLocalityTask(AndroidGeocoder geocoder, double latitude, double longitude) {
        this.geocoder = geocoder;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
