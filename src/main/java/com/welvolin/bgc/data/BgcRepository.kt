package com.welvolin.bgc.data

import com.welvolin.bgc.checkout.data.CheckoutData
import com.welvolin.graphql.api.type.FileTypeEnum
import com.welvolin.payment.data.models.PaymentInformation
import com.welvolin.payment.data.models.States
import com.lanletor.location.LocationResult
import app.driver.DriverVerificationStatus
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.util.ArrayList

/**
 * Data access for the background-check flow: user name, checkout and payment data, location,
 * document upload and final submission.
 */
interface BgcRepository {

    /** Submits the uploaded license photos and selfie for verification. */
    fun submitLicense(): Single<String>

    fun setSsn(ssn: String)

    fun getCheckoutData(): Single<CheckoutData>

    fun getPaymentInformation(): Single<PaymentInformation>

    fun getCouponInfo(couponCode: String): Completable

    fun getAddress(): Single<String>

    fun setLocationEnabled(enabled: Boolean)

    fun getLocation(): Single<LocationResult>

    fun setLocation(address: String, locationResult: LocationResult?)

    fun getStates(): ArrayList<States>

    fun submitBgc(couponCode: String?): Single<DriverVerificationStatus>

    fun hasValidDocument(): Single<Boolean>

    fun updateUserAddress(
        apartment: String,
        street: String,
        city: String,
        state: String,
        postalCode: String,
    ): Completable

    /**
     * contentType defaults to "image/jpg", so pass the real type for any file that is not JPEG.
     */
    fun uploadImage(
        contentType: String = "image/jpg",
        image: File,
        fileType: FileTypeEnum,
    ): Single<String>

    fun isEligible(): Boolean

    fun submitBgcFromSsn(): Single<DriverVerificationStatus>

    fun clear()
}
