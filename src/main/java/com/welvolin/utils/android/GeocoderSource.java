/*
 * Reverse-geocoding contract: two asynchronous text lookups and one direct Address lookup.
 */
package com.welvolin.utils.android;

import android.location.Address;

import io.reactivex.Single;

public interface GeocoderSource {
    public Single<String> fetchAddressRx(double lat, double lng);

    public Single<String> fetchAddressLinesRx(double lat, double lng);

    public Address fetchAddress2(Double lat, Double lng);
}
