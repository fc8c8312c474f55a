package com.welvolin.bgc

import androidx.fragment.app.Fragment
import eligibility.EligibilityErrorCode

/**
 * Interface for navigation within the BGC flow.
 */
public interface BgcNavigator {

    /** Leaves the flow for the sign-out screen. */
    fun goToHome()

    /** Opens the payment flow. */
    fun openMenu()

    /** Opens the rating screen. */
    fun openHelp()

    /** Opens the terms screen. */
    fun openProfile()

    /** Goes on to the Checkr part of the check (address, SSN, checkout), with the promo code. */
    fun openVerification()

    /** Opens the selfie capture workflow for [from], which receives its result (request code 3). */
    fun launchObreRio(from: Fragment)

    /** Opens the license capture screen for [from], which receives its result (request code 3). */
    fun launchDriverLicenseCapture(from: Fragment)

    /** Opens the barcode (back of the license) capture for [from], which receives its result (request code 3). */
    fun launchBarcodeCapture(from: Fragment)

    /**
     * The message is optional and defaults to null.
     */
    fun openEligibility(errorCode: EligibilityErrorCode, message: String? = null)

    /** Shows the eligibility screen of [errorCode] with the service's [message] (the reason of an image-quality refusal). */
    fun showError(errorCode: EligibilityErrorCode, message: String)

    fun showCameraPermission()

    fun showSelfieInstructions()

    fun showSelfie()

    fun showRealImageSelfieInstructions()

    fun showLicenseInstructions()

    fun showFrontLicense()

    fun showBackLicense()

    fun openPhoneVerification()

    fun openStartScreen()

    /**
     * Receives null when no promo code was supplied.
     */
    fun handlePromoCode(promoCode: String?)

    fun close()

    /** Pops every step but the first. */
    fun popToRoot()
}
