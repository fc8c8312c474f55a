package com.lanletor.location

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import java.io.IOException
import java.util.Locale

/**
 * Asynchronously handles an intent using a worker thread. Receives a ResultReceiver object and a
 * location through an intent. Tries to fetch the address for the location using a Geocoder, and
 * sends the result to the ResultReceiver.
 */
class FetchAddressIntentService :
    IntentService("Address-GeoCoder") {
    /**
     * Set from each intent before delivery; stays null if the caller sent no receiver, and then
     * results are dropped.
     */
    @JvmField
    var resultReceiver: ResultReceiver? = null

    /**
     * Tries to get the location address using a Geocoder. If successful, sends an address to a
     * result receiver. If unsuccessful, sends an error message instead.
     */
    override fun onHandleIntent(intent: Intent?) {
        // IntentService may pass null when restarted; there is nothing to answer and no receiver
        // to answer to.
        if (intent == null) {
            return
        }

        val geocoder = Geocoder(this, Locale.getDefault())
        val location = intent.getParcelableExtra<Location>(
            "com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA")
        resultReceiver = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER")

        var addresses = emptyList<Address>()

        var errorMessage = ""

        // Result code 1 marks failure and 0 success for the receiver.
        if (location == null) {
            deliverResult(1,
                "Unable to access location to retrieve address",
                null, null)
            return
        }

        try {
            // A failed lookup leaves addresses empty, so the empty branch below reports the caught
            // error.
            addresses = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                // Get just a single address.
                1)
        } catch (ioException: IOException) {
            errorMessage = "Current address not available"
        } catch (illegalArgumentException: IllegalArgumentException) {
            errorMessage = "Invalid latitude & longitude"
        }

        // Handle case where no address was found.
        if (addresses.isEmpty()) {
            deliverResult(1,
                if (errorMessage.isEmpty()) {
                    "No address found for current location"
                } else {
                    errorMessage
                },
                null,
                null)
        } else {
            val address = addresses[0]
            // Address lines run from 0 to maxAddressLineIndex inclusive; an index of -1 gives an
            // empty range and an empty string.
            val addressFragments = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
            // The postal code is sent once, or as null if the geocoder gave none.
            val zip = address.postalCode
            deliverResult(0, null, addressFragments.joinToString(separator = "\n"), zip)
        }

    }

    /**
     * Null values are put into the bundle as-is, so the receiver sees null for whichever of error,
     * address or zip does not apply.
     */
    fun deliverResult(resultCode: Int, error: String?, addressResult: String?, zipRessult: String?) {
        val bundle = Bundle()
        bundle.putString("com.google.android.gms.location.sample.locationaddress.ERROR_DATA_KEY", error)
        bundle.putString("com.google.android.gms.location.sample.locationaddress.ADDRESS_RESULT_DATA_KEY", addressResult)
        bundle.putString("com.google.android.gms.location.sample.locationaddress.POSTAL_CODE_RESULT_DATA_KEY", zipRessult)
        resultReceiver?.send(resultCode, bundle)
    }
}
