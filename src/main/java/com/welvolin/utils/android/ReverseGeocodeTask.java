/*
 * Callable that runs AndroidGeocoder.fetchAddress2 for its stored coordinates and returns the
 * first Address, or null. fetchAddressLinesRx wraps it in Single.fromCallable on the io scheduler.
 */
package com.welvolin.utils.android;

import java.util.concurrent.Callable;

public final class ReverseGeocodeTask implements Callable {
    public final double latitude;
    public final double longitude;
    public final AndroidGeocoder geocoder;

    @Override
    public final Object call() {
        return this.geocoder.fetchAddress2(this.latitude, this.longitude);
    }

    public ReverseGeocodeTask(AndroidGeocoder geocoder, double latitude, double longitude) {
        this.geocoder = geocoder;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
