/*
 * Declares the navigation contract that screens use to open destinations. Every method except
 * openAppStore takes the Activity or Fragment to launch from, followed by the target's arguments.
 * Implementations decide how each destination is reached.
 */
package com.lanletor.coremodule.core

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as y_2
import navigation.NavSource

interface AppNavigator {
    fun openWelcome(activity: Activity)
    fun openOnboarding(activity: Activity)
    fun openPageAt(activity: Activity, index: Int)
    fun openFaq(activity: Activity)
    fun openLogin(activity: Activity)
    /**
     * referrer and email may be null, but firstName may not.
     */
    fun openRegistration(activity: Activity, referrer: String?, email: String?, firstName: String)
    fun openAccountSummary(activity: Activity)
    fun openHistory(activity: Activity)
    fun openHelpCenter(activity: Activity)
    fun openProfileScreen(activity: Activity, routine: String, source: NavSource)
    fun openSignOut(activity: Activity)
    fun openMapLocation(activity: Activity, lat: Double, lng: Double)
    fun openLanding(activity: Activity)
    fun openSearchResults(activity: Activity, id: String)
    fun openFilter(activity: Activity, id: String?)
    fun openDiscountPicker(activity: Activity, position: Int)
    fun openResultScreen(activity: Activity, position: Int)
    fun openMainMenu(activity: Activity)
    /**
     * Omitting routine passes null, and openBgcCheckr has the same default.
     */
    fun openBgcCheck(activity: Activity, routine: String? = null)
    fun openBgcCheckr(activity: Activity, routine: String? = null)
    fun openWallet(activity: Activity)
    fun openTermsScreen(activity: Activity)
    /**
     * clasification is a String here and in openTransactionDetail, but an Int in openCardDetail.
     */
    fun openMerchantDetail(activity: Activity, id: String?, location: String?, clasification: String)
    fun openCardDetail(activity: Activity, id: String, location: String, clasification: Int)
    fun openCart(activity: Activity)
    fun openFeedback(activity: Activity)
    fun openImageViewer(activity: Activity, url: String?)
    fun openIntro(activity: Activity)
    fun openRating(activity: Activity)
    fun openSupport(activity: Activity)
    fun openTransactionDetail(activity: Activity, id: String?, location: String?, clasification: String)
    /**
     * payflowArgs is typed as FragmentManager, imported under the alias y_2.
     */
    fun openPaymentFlow(activity: Activity, payflowArgs: y_2)
    fun openPrivacyPolicy(activity: Activity)
    /**
     * Kotlin defaults declared on an interface apply to every implementation, and overrides cannot
     * redeclare them. Callers omitting referrer therefore always get NAV_DELETE_ACCOUNT_SETTINGS.
     */
    fun openDeleteMyAccount(activity: Activity, referrer: NavSource = NavSource.NAV_DELETE_ACCOUNT_SETTINGS)
    /**
     * Omitting referrer yields NAV_OWNER_DETAIL_FROM_DEEPLINK.
     */
    fun openOwnerDetail(activity: Activity, id: String, referrer: NavSource = NavSource.NAV_OWNER_DETAIL_FROM_DEEPLINK)
    fun openWebView(activity: Activity, title: String)
    fun openSettings(activity: Activity, value: String)
    /**
     * This is the only method here with no Activity or Fragment parameter.
     */
    fun openAppStore()
    fun openScanner(activity: Activity)
    fun openCamera(activity: Activity)
    fun openContacts(activity: Activity)
    /**
     * These four methods take a Fragment instead of an Activity as the launch point.
     */
    fun openFragmentHome(frag: Fragment)
    fun openFragmentByTag(frag: Fragment, tag: String)
    fun openFragmentSheet(frag: Fragment)
    fun openFragmentDialog(frag: Fragment)
    fun openPhoneVerifScreen(activity: Activity,  requestPhoneCheck: Int, phone: String = "")
    fun openNotifications(activity: Activity)
    /**
     * referrer is required here, unlike in openDeleteMyAccount and openOwnerDetail.
     */
    fun openDeepLink(activity: Activity, deeplink: String, referrer: NavSource)

}
