package com.welvolin.bgc

import androidx.fragment.app.Fragment
import eligibility.EligibilityErrorCode

/**
 * Interface for navigation within the BGC flow.
 */
public interface BgcNavigator {

    fun openLandingScreen()

    fun onEligibilityCheckCompleted()

    fun replaceFragment(fragment: Fragment)

    fun openResult()

    fun openPersonalInfo()

    fun openPayment()

    fun showLandingFlow()

    /**
     * Receives null when no promo code was supplied.
     */
    fun handlePromoCode(promoCode: String?)

    fun addFragment(fragment: Fragment)

    /**
     * The message is optional and defaults to null.
     */
    fun openEligibility(errorCode: EligibilityErrorCode, message: String? = null)

    fun onLandingCancelled()

    fun close()

    fun openStartScreen()

    fun openSummary()

    fun showSsnFlow()

    fun onCreditCheckExit()

    fun showReviewScreen()

    fun removeFragment(fragment: Fragment)

    fun showLicenseFlow()

    fun onSsnCompleted()

    fun onPersonalInfoCompleted()

    /** Opens the license capture screen for [from], which receives its result (request code 3). */
    fun launchDriverLicenseCapture(from: Fragment)

    /** Moves on from a finished step of the license flow ([from]) to the one after it. */
    fun openNextStep(from: Fragment)

    /** Goes on to the selfie step. */
    fun navigateToSelfie()

    /** Opens the selfie capture. */
    fun navigateToSelfieCapture()

    /** Moves the flow on to the step after the current one. */
    fun proceed()

    /** Goes on to the step after the license preview. */
    fun navigateToNext()

    /** Gives the navigator the screen on show, from which it starts the capture screens. */
    fun attach(fragment: Fragment)
}
