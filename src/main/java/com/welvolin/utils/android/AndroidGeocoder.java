/*
 * Reverse-geocodes coordinates with an Android Geocoder. fetchAddressRx runs GeocodeLocalityTask
 * and gives back "locality, admin area" text. fetchAddressLinesRx runs ReverseGeocodeTask, which
 * calls fetchAddress2, and maps the Address it gets with AddressLinesMapper.FIVE. Both Rx methods
 * subscribe on the io scheduler, so the lookup runs off the subscribing thread. fetchAddress2 is
 * the direct call, and it asks the geocoder for at most one result.
 */
package com.welvolin.utils.android;

import android.location.Address;
import android.location.Geocoder;

import io.reactivex.schedulers.Schedulers;

import com.welvolin.explore_car.data.AddressLinesMapper;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AndroidGeocoder implements GeocoderSource {
    public final Geocoder geocoder;

    @Override
    public final Single<String> fetchAddressRx(double lat, double lng) {
        // Nothing runs until subscription; fromCallable defers the geocoder call to that point.
        Single single = Single.fromCallable(new GeocodeLocalityTask(this, lat, lng)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable { fetchAddress(lat, lng) }\n            .subscribeOn(Schedulers.io())");
        return single;
    }

    @Override
    public final Single<String> fetchAddressLinesRx(double lat, double lng) {
        // When fetchAddress2 finds no address it returns null. In RxJava 2, fromCallable then
        // signals a NullPointerException error instead of emitting a value.
        Single single = Single.fromCallable(new ReverseGeocodeTask(this, lat, lng)).subscribeOn(Schedulers.io()).map(AddressLinesMapper.FIVE);
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable { getAddressFromLocation(lat, lng) }\n            .subscribeOn(Schedulers.io())\n            .map {\n                val sb = StringBuilder()\n                for(i in 0..it.maxAddressLineIndex){\n                    sb.append(it.getAddressLine(i)).append(\",\")\n                }\n                sb.dropLast(1)\n                sb.toString()\n            }");
        return single;
    }

    @Override
    public final Address fetchAddress2(Double latitude, Double longitude) {
        try {
            // A null coordinate returns null without calling the geocoder.
            if (latitude == null || longitude == null) return null;

            // maxResults is 1, so getOrNull(0) gives either the single match or null for an empty
            // list.
            List addresses = this.geocoder.getFromLocation(latitude, longitude, 1);
            Intrinsics.checkNotNullExpressionValue(addresses, "addresses");
            Address address = (Address) CollectionsKt.getOrNull(addresses, 0);
            return address;
        } catch (Throwable thrown) {
            // Any failure, including the geocoder's IOException, leaves this method as the same
            // throwable. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    public AndroidGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    // Rethrows the geocoder's checked IOException without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast checks nothing and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
