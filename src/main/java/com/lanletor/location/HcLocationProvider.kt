/*
 * Declares how callers get the device location and reverse-geocoded addresses as RxJava
 * Observables.
 */
package com.lanletor.location

import android.location.Address
import io.reactivex.Observable as AsyncResult

interface HcLocationProvider {
    //Get current location from device
    fun getLocation(): AsyncResult<GeoLoc>


    fun getAddress(lat: Double, lng: Double, maxResult: Int = 1): AsyncResult<List<Address>>
}
