package com.lanletor.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import io.reactivex.Observable
import java.util.Locale

/**
 * The device's location through the platform's location service, and its addresses through the
 * platform geocoder. Callers ask for the location permission before subscribing.
 */
class DeviceLocationProvider(private val context: Context) : HcLocationProvider {

    /**
     * The newest last-known fix of the enabled providers, then completes; with no fix (or no
     * permission) the stream fails.
     */
    @SuppressLint("MissingPermission")
    override fun getLocation(): Observable<GeoLoc> = Observable.fromCallable {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: throw IllegalStateException("No location available")
        GeoLoc(location.latitude, location.longitude)
    }

    /** Up to [maxResult] addresses at the point, nearest first; none found gives an empty list. */
    override fun getAddress(lat: Double, lng: Double, maxResult: Int): Observable<List<Address>> = Observable.fromCallable {
        Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, maxResult) ?: emptyList()
    }
}
