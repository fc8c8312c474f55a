/*
 * Declares the data operations of the background-check flow: license images, SSN, checkout and
 * payment data, coupons, address, location, states and submission. Network-style results come back
 * as RxJava Single (u_2) or Completable (b_2), while the setters, getStates and isEligible are
 * synchronous.
 */
package com.welvolin.bgc.data

import com.welvolin.bgc.checkout.data.CheckoutData
import com.welvolin.graphql.api.type.FileTypeEnum
import com.welvolin.payment.data.models.PaymentInformation
import com.welvolin.payment.data.models.States
import com.lanletor.location.LocationResult
import app.driver.DriverVerificationStatus
import io.reactivex.Completable as b_2
import io.reactivex.Single as u_2
import java.io.File
import java.util.ArrayList

interface BgcRepository {

    /** Submits the uploaded license photos and selfie for verification. */
    fun submitLicense(): u_2<String>

    fun setSsn(ssn: String)

    fun getCheckoutData(): u_2<CheckoutData>

    fun getPaymentInformation(): u_2<PaymentInformation>

    fun getCouponInfo(couponCode: String): b_2

    fun getAddress(): u_2<String>

    fun setLocationEnabled(enabled: Boolean)

    fun getLocation(): u_2<LocationResult>

    fun setLocation(address: String, locationResult: LocationResult?)

    fun getStates(): ArrayList<States>

    fun submitBgc(couponCode: String?): u_2<DriverVerificationStatus>

    fun hasValidDocument(): u_2<Boolean>

    fun updateUserAddress(
        apartment: String,
        street: String,
        city: String,
        state: String,
        postalCode: String,
    ): b_2

    /**
     * contentType comes first with a default, so callers that omit it must pass image and fileType
     * by name.
     */
    fun uploadImage(
        contentType: String = "image/jpg",
        image: File,
        fileType: FileTypeEnum,
    ): u_2<String>

    fun isEligible(): Boolean

    fun submitBgcFromSsn(): u_2<DriverVerificationStatus>

    fun clear()
}
