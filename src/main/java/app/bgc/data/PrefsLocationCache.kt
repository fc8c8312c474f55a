package app.bgc.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lanletor.location.LocationResult
import io.reactivex.Single

/**
 * The background check's values kept on the device (SharedPreferences): the verified license's
 * number and date of birth (stored after the license submission, read back for SubmitBGC) and the
 * driver's confirmed address: the apartment number the address step took and the location (stored
 * when the flow is cleared, read back by the address step). A read of a value never stored fails
 * with NoSuchElementException. Writes are committed at once (the next step reads them back).
 */
class PrefsLocationCache(val preferences: SharedPreferences) : LocationCache {

    override fun storeAddress(address: String, details: String) {
        preferences.edit().putString(KEY_LICENSE, address).putString(KEY_DOB, details).commit()
    }

    /** The apartment number kept with the location. */
    override fun observeAddress(): Single<String> = Single.fromCallable {
        preferences.getString(KEY_APARTMENT, null) ?: throw NoSuchElementException("No address stored")
    }

    override fun observeAddressPair(): Single<Pair<String, String>> = Single.fromCallable {
        val license = preferences.getString(KEY_LICENSE, null) ?: throw NoSuchElementException("No license stored")
        Pair(license, preferences.getString(KEY_DOB, null) ?: "")
    }

    /** Whether a verified license is stored (the intro then skips the eligibility check). */
    override fun hasLocation(): Boolean = !preferences.getString(KEY_LICENSE, null).isNullOrEmpty()

    override fun observeLocation(): Single<LocationResult> = Single.fromCallable {
        Gson().fromJson(preferences.getString(KEY_LOCATION, null), LocationResult::class.java)
            ?: throw NoSuchElementException("No location stored")
    }

    override fun storeLocation(address: String?, locationResult: LocationResult?) {
        preferences.edit().putString(KEY_APARTMENT, address)
            .putString(KEY_LOCATION, locationResult?.let { Gson().toJson(it) }).commit()
    }

    companion object {
        const val KEY_LICENSE = "bgc_license_number"
        const val KEY_DOB = "bgc_date_of_birth"
        const val KEY_APARTMENT = "bgc_apartment"
        const val KEY_LOCATION = "bgc_location"
    }
}
