/*
 * Turns each AppNavigator request into an Android Intent and starts it from the given Activity or
 * Fragment. Most methods open an in-app screen and pass extras under string keys such as
 * "KEY_TAB", "BOOKING_TYPE" and "key_nav", so these keys must match what the receiving activity
 * reads. Other methods hand off to system apps: a share chooser, the dialer, a maps URL and the
 * app-details settings page. Methods started for a result use fixed request codes, and the calling
 * screen's onActivityResult must match them. openContacts alone builds a client and launches
 * through promise callbacks.
 */
package app.navigation5

import app.analytics5.Analytics
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import promise.SettablePromise
import rental.BookingType
import com.welvolin.authentication.AuthenticationActivity
import com.welvolin.authentication.phoneverif.PhoneVerifActivity
import com.welvolin.bgc.BgcActivity
import com.welvolin.bgc.BgcCheckrActivity
import com.welvolin.booking_flow.BookingFlowActivity
import com.welvolin.chat.views.MessageActivity
import com.welvolin.cynodor.CynoDorActivity
import com.welvolin.discount.DiscountActivity
import com.welvolin.home.HomeActivity
import com.welvolin.zalrivel.InstructionsActivity
import com.welvolin.ownerprofile.OwnerProfileActivity
import com.welvolin.payment.PaymentActivity
import com.welvolin.profile.belsaro.BelsaroConActivity
import com.welvolin.profile.setttings.DelMyAccountActivity
import com.welvolin.rentals.detail.QuaroDorActivity
import com.welvolin.rentals.rules.RenterRulesActivity
import com.welvolin.rentals.utils.DialogContact
import com.instabug.bug.BugReporting
import com.lanletor.coremodule.core.AppBuildConfig
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.screens.utils.ArticleActivity
import com.lanletor.location.history.LocationHistoryActivity
import com.lanletor.location.locationsearch.LocationSearchActivity
import coreclient.CoreClient
import coreconfig.CoreClientMapper
import coreconfig.CoreConfiguration
import coreservices.DefaultServiceProvider
import mo.CouponType
import mo.DiscountSource
import explore.ExploreType
import app.navigation2.NavItem
import inbox.InboxType as InboxType2
import knowledgeui.ClientMapper
import knowledgeui.KnowledgeClient
import knowledgeui.KnowledgeSettings
import knowledgeui.ResultLogger
import navigation.NavSource
import support.ada.embed.ui.AdaEmbedActivity
import support.ada.embed.widget.AdaEmbedView
import java.security.GeneralSecurityException

/**
 * appBuildConfig is read only by openRating, which needs the applicationId.
 */
class AppNavigatorImpl(val appBuildConfig: AppBuildConfig) : AppNavigator {

    override fun openBgcCheck(fromActivity: Activity, promoCode: String?) {
        val intent = Intent(fromActivity, BgcActivity::class.java)
        // A null promoCode is still put, as a null extra under "PROMO_CODE". openBgcCheckr below
        // does the same.
        intent.putExtra("PROMO_CODE", promoCode)
        fromActivity.startActivity(intent)
    }

    override fun openBgcCheckr(fromActivity: Activity, promoCode: String?) {
        val intent = Intent(fromActivity, BgcCheckrActivity::class.java)
        intent.putExtra("PROMO_CODE", promoCode)
        fromActivity.startActivity(intent)
    }

    override fun openPhoneVerifScreen(fromActivity: Activity, requestCode: Int, phoneNumber: String) {
        // The caller's requestCode is used only for startActivityForResult. It is separate from
        // the constant passed into createIntent.
        val intent = PhoneVerifActivity.createIntent(fromActivity, phoneNumber, 63)
        fromActivity.startActivityForResult(intent, requestCode)
    }

    override fun openImageViewer(fromActivity: Activity, userId: String?) {
        val intent = Intent(fromActivity, MessageActivity::class.java)
        intent.putExtra("USER_ID", userId)
        fromActivity.startActivity(intent)
    }

    override fun openSearchResults(fromActivity: Activity, carId: String) {
        val intent = Intent(fromActivity, BookingFlowActivity::class.java)
        intent.putExtra("KEY_CAR_ID", carId)
        // openSettings builds this same intent and adds KEY_DATE_SELECTION = true. Without that
        // flag, only the car id and NEW_BOOKING are sent.
        intent.putExtra("BOOKING_TYPE", BookingType.NEW_BOOKING)
        fromActivity.startActivity(intent)
    }

    override fun openDeepLink(fromActivity: Activity, rentalId: String, origin: NavSource) {
        // openProfileScreen makes the identical call, so both routes reach QuaroDorActivity with
        // the same rentalId and origin.
        fromActivity.startActivity(QuaroDorActivity.createIntent(fromActivity, rentalId, origin))
    }


    override fun openOwnerDetail(fromActivity: Activity, ownerId: String, navKey: NavSource) {
        val intent = Intent(fromActivity, OwnerProfileActivity::class.java)
        intent.putExtra("OwnerId", ownerId)
        intent.putExtra("key_nav", navKey)
        fromActivity.startActivity(intent)
    }

    override fun openCardDetail(fromActivity: Activity, rentalId: String, carId: String, extendDay: Int) {
        val intent = Intent(fromActivity, BookingFlowActivity::class.java)
        intent.putExtra("RENTAL_ID", rentalId)
        intent.putExtra("KEY_CAR_ID", carId)
        // Unlike a new booking, an extension sends the rental id and the extra day count along
        // with the car id.
        intent.putExtra("BOOKING_TYPE", BookingType.EXTEND_RENTAL)
        intent.putExtra("EXTEND_DAY", extendDay)
        fromActivity.startActivity(intent)
    }

    override fun openTransactionDetail(fromActivity: Activity, subject: String?, vehicleHand: String?, linkShare: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, linkShare)
        // vehicleHand becomes the chooser title and linkShare the shared text. A null subject is
        // passed through as a null extra. openRegistration repeats this method exactly.
        fromActivity.startActivity(Intent.createChooser(intent, vehicleHand))
    }


    override fun openNotifications(fromActivity: Activity) {
        val intent = Intent(fromActivity, HomeActivity::class.java)
        // KEY_TAB carries the enum ordinal, not the enum. Reordering NavItem therefore changes
        // which tab HomeActivity shows for every caller that uses this key.
        intent.putExtra("KEY_TAB", NavItem.EXPLORE.ordinal)
        intent.putExtra("TYPE", ExploreType.LIST)
        fromActivity.startActivity(intent)
    }

    override fun openFragmentByTag(fragment: Fragment, rentalId: String) {
        // The fragment must be attached. The non-null cast throws when fragment.activity is null,
        // whereas openFragmentHome returns early instead.
        val activity = fragment.activity as Activity
        val intent = Intent(activity, CynoDorActivity::class.java)
        intent.putExtra("RENTAL_ID", rentalId)
        // The result goes to the fragment's own onActivityResult with request code 589.
        fragment.startActivityForResult(intent, 589)
    }


    override fun openContacts(fromActivity: Activity) {
        // Sets up the knowledge base client asynchronously
        val builder = CoreConfiguration.Builder()
        // A fresh builder is checked so that CoreConfiguration is always built with a service
        // provider, falling back to DefaultServiceProvider.
        if (builder.serviceProvider == null) {
            builder.serviceProvider = DefaultServiceProvider()
        }
        val configuration = CoreConfiguration(builder)
        val knowledgeSettings = KnowledgeSettings(configuration)
        val client = KnowledgeClient(knowledgeSettings)
        val settings = client.settings
        // This event is logged before the core client is built, so it is recorded even when
        // building fails. The two flags are always sent as false.
        Analytics.logEvent(
                "KNOWLEDGE_UI_USER_INITIALIZE_CLIENT",
                "KNOWLEDGE_UI_DATA_COMMUNITY_URL", settings.configuration.communityUrl,
                "KNOWLEDGE_UI_DATA_CATEGORY_GROUP_NAME", settings.categoryGroupName,
                "KNOWLEDGE_UI_DATA_ROOT_CATEGORY_NAME", settings.rootCategoryName,
                "KNOWLEDGE_UI_DATA_IS_CORE_CLIENT_PROVIDED", false,
                "KNOWLEDGE_UI_DATA_IS_IMAGE_PROVIDER_PRESENT", false
        )
        // A GeneralSecurityException from building the client or reading its connection becomes an
        // error promise. It then reaches the subscribers below instead of escaping openContacts.
        // Other exceptions are not caught here.
        val coreClientAsync = try {
            val coreClient = CoreClient.Builder(client.settings.configuration).build(fromActivity)
            val connection = coreClient.services.connection
            // The connection promise is mapped through CoreClientMapper, which is given the built
            // client.
            SettablePromise.MapPromise(SettablePromise.of(connection), CoreClientMapper(coreClient))
        } catch (e: GeneralSecurityException) {
            SettablePromise.ofError(e)
        }
        // A second mapping wraps the core result with the knowledge client through ClientMapper.
        val uiClientAsync = coreClientAsync.map(ClientMapper(client))
        uiClientAsync.subscribe(ResultLogger())
        // Both subscribers attach to the same promise. ResultLogger records the outcome, and
        // KnowledgeLaunchCallback is given the activity to launch from.
        uiClientAsync.subscribe(KnowledgeLaunchCallback(fromActivity))
    }

    override fun openPaymentFlow(fromActivity: Activity, fragmentManager: FragmentManager) {
        DialogContact().apply {
            // "Call" reuses openWebView, which opens the dialer with a fixed number.
            setOnCallListener {
                openWebView(fromActivity, "5550100123")
            }
            // "Message" reuses openWelcome, which opens the support chat.
            setOnMessageListener {
                openWelcome(fromActivity)
            }
            // The dialog is shown under the tag "CONTACT" in the supplied FragmentManager.
            show(fragmentManager, "CONTACT")
        }
    }

    override fun openSettings(fromActivity: Activity, carId: String) {
        val intent = Intent(fromActivity, BookingFlowActivity::class.java)
        intent.putExtra("KEY_CAR_ID", carId)
        intent.putExtra("BOOKING_TYPE", BookingType.NEW_BOOKING)
        intent.putExtra("KEY_DATE_SELECTION", true)
        fromActivity.startActivity(intent)
    }

    override fun openDeleteMyAccount(fromActivity: Activity, navKey: NavSource) {
        val intent = Intent(fromActivity, DelMyAccountActivity::class.java)
        intent.putExtra("key_nav", navKey)
        fromActivity.startActivity(intent)
    }


    override fun openLogin(fromActivity: Activity) {
        val intent = Intent(fromActivity, HomeActivity::class.java)
        intent.putExtra("KEY_TAB", NavItem.CHAT.ordinal)
        intent.putExtra("INBOX_TYPE", InboxType2.CHAT)
        fromActivity.startActivity(intent)
    }

    override fun openHistory(fromActivity: Activity) {
        fromActivity.startActivity(Intent(fromActivity, AuthenticationActivity::class.java))
    }

    override fun openOnboarding(fromActivity: Activity) {
        val intent = Intent(fromActivity, HomeActivity::class.java)
        intent.putExtra("KEY_TAB", NavItem.RENTAL.ordinal)
        fromActivity.startActivity(intent)
    }

    override fun openRegistration(fromActivity: Activity, subject: String?, vehicleHand: String?, linkShare: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, linkShare)
        fromActivity.startActivity(Intent.createChooser(intent, vehicleHand))
    }

    override fun openFragmentHome(fragment: Fragment) {
        // If the fragment is detached, nothing is started.
        val activity = fragment.activity ?: return
        // Only the BGC coupon type is offered here. Request code 1001 is shared with openPageAt
        // and openDiscountPicker, so those results cannot be told apart by code alone.
        fragment.startActivityForResult(DiscountActivity.createIntent(activity, listOf(CouponType.BGC), -1, DiscountSource.BGC), 1001)
    }

    override fun openFragmentDialog(fromFragment: Fragment) {
        val activity = fromFragment.activity
        // Request code 1002 is also used by openFragmentSheet. Both results arrive at the calling
        // fragment.
        fromFragment.startActivityForResult(Intent(activity, LocationSearchActivity::class.java), 1002)
    }

    override fun openSignOut(fromActivity: Activity) {
        // Dials the same fixed number as the contact dialog's call action.
        openWebView(fromActivity, "5550100123")
    }

    override fun openMainMenu(fromActivity: Activity) {
        fromActivity.startActivity(Intent(fromActivity, RenterRulesActivity::class.java))
    }

    override fun openCart(fromActivity: Activity) {
        val intent = Intent(fromActivity, BelsaroConActivity::class.java)
        // The origin extra is always NAV_BELSARO_FROM_PROFILE, whatever screen calls this.
        intent.putExtra("origin", NavSource.NAV_BELSARO_FROM_PROFILE)
        fromActivity.startActivity(intent)
    }


    override fun openPageAt(fromActivity: Activity, age: Int) {
        // The extension flow offers LATE_FEE coupons, while openDiscountPicker offers DEPOSIT
        // instead. age is forwarded unchanged to createIntent.
        fromActivity.startActivityForResult(DiscountActivity.createIntent(fromActivity, listOf(CouponType.DOLLAR, CouponType.LATE_FEE, CouponType.DISCOUNT_PERCENT), age, DiscountSource.EXTENSION), 1001)
    }

    override fun openMapLocation(fromActivity: Activity, latitude: Double, longitude: Double) {
        // The coordinates are written with Kotlin's Double formatting. For example, latitude 34.05
        // and longitude -118.24 give query=34.05,-118.24.
        val gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=$latitude,$longitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(fromActivity.packageManager) != null) {
            fromActivity.startActivity(mapIntent)
        }
    }

    override fun openFilter(fromActivity: Activity, searchCar: String?) {
        val intent = Intent(fromActivity, HomeActivity::class.java)
        intent.putExtra("KEY_TAB", NavItem.EXPLORE.ordinal)
        intent.putExtra("TYPE", ExploreType.SEARCH)
        // searchCar may be null. It is put as is, next to the SEARCH explore type.
        intent.putExtra("KEY_SEARCH_CAR", searchCar)
        fromActivity.startActivity(intent)
    }

    override fun openDiscountPicker(fromActivity: Activity, age: Int) {
        fromActivity.startActivityForResult(DiscountActivity.createIntent(fromActivity, listOf(CouponType.DOLLAR, CouponType.DEPOSIT, CouponType.DISCOUNT_PERCENT), age, DiscountSource.REQUEST), 1001)
    }

    override fun openHelpCenter(fromActivity: Activity) {
        // Each article method starts ArticleActivity with a fixed article identifier, passed
        // verbatim to createIntent.
        fromActivity.startActivity(ArticleActivity.createIntent(fromActivity, "115005050568"))
    }

    override fun openAccountSummary(fromActivity: Activity) {
        fromActivity.startActivity(ArticleActivity.createIntent(fromActivity, "kA04P00000046PRSAY"))
    }

    override fun openCamera(fromActivity: Activity) {
        fromActivity.startActivity(ArticleActivity.createIntent(fromActivity, "kA04P0000008IrXSAU"))
    }

    override fun openTermsScreen(fromActivity: Activity) {
        fromActivity.startActivity(ArticleActivity.createIntent(fromActivity, "I-can-t-take-a-photo-of-my-license"))

    }

    override fun openPrivacyPolicy(fromActivity: Activity) {
        fromActivity.startActivity(ArticleActivity.createIntent(fromActivity, "kA04P00000046P5SAI"))
    }

    override fun openScanner(fromActivity: Activity) {
        fromActivity.startActivity(ArticleActivity.createIntent(fromActivity, "kA04P00000046PWSAY"))
    }

    override fun openSupport(fromActivity: Activity) {
        // This opens LocationHistoryActivity directly, without any extras.
        fromActivity.startActivity(Intent(fromActivity, LocationHistoryActivity::class.java))
    }

    override fun openWelcome(fromActivity: Activity) {
        // This is also the contact dialog's "message" action in openPaymentFlow.
        fromActivity.startActivity(MessageActivity.createSupportIntent(fromActivity))

    }

    override fun openWallet(fromActivity: Activity) {
        // The result comes back with request code 1000. openFaq passes the same true flag but
        // starts without a result, and openFragmentSheet passes false.
        fromActivity.startActivityForResult(PaymentActivity.createIntent(fromActivity, true), 1000)
    }

    override fun openAppStore()  {
        // This opens the Instabug bug-reporting UI through a static call and needs no activity.
        BugReporting.show(0)
    }

    override fun openWebView(fromActivity: Activity, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        intent.data = Uri.parse("tel:$phoneNumber")
        fromActivity.startActivity(intent)
    }

    override fun openFragmentSheet(fragment: Fragment) {
        (fragment.activity ?: return).run {
            // Inside run, this refers to the fragment's activity, which is used to build the
            // intent. The result is still delivered to the fragment.
            fragment.startActivityForResult(PaymentActivity.createIntent(this, false), 1002)
        }
    }

    // Opens this app's details screen in the system settings
    override fun openRating(fromActivity: Activity) {
        val infoIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // This produces a URI of the form package:<applicationId>, which the settings screen uses
        // to pick the app.
        infoIntent.data = Uri.fromParts("package", appBuildConfig.applicationId, null)
        fromActivity.startActivity(infoIntent)
    }

    override fun openFaq(fromActivity: Activity) {
        fromActivity.startActivity(PaymentActivity.createIntent(fromActivity, true))
    }

    override fun openFeedback(fromActivity: Activity) {
        val intent = Intent(fromActivity, HomeActivity::class.java)
        intent.putExtra("KEY_TAB", NavItem.CHAT.ordinal)
        // Same chat tab as openLogin, but with the ALERTS inbox instead of CHAT.
        intent.putExtra("INBOX_TYPE", InboxType2.ALERTS)
        fromActivity.startActivity(intent)
    }

    override fun openIntro(fromActivity: Activity) {
        val intent = Intent(fromActivity, HomeActivity::class.java)
        intent.putExtra("KEY_TAB", NavItem.PROFILE.ordinal)
        fromActivity.startActivity(intent)
    }

    override fun openResultScreen(fromActivity: Activity, type: Int) {
        val intent = Intent(fromActivity, InstructionsActivity::class.java)
        // The Int is forwarded unchanged. The key "TYPE" here is read by InstructionsActivity, not
        // by HomeActivity, which receives an ExploreType under the same key.
        intent.putExtra("TYPE", type)
        fromActivity.startActivity(intent)
    }

    override fun openProfileScreen(fromActivity: Activity, rentalId: String, origin: NavSource) {
        fromActivity.startActivity(QuaroDorActivity.createIntent(fromActivity, rentalId, origin))

    }

    override fun openLanding(fromActivity: Activity) {
        fromActivity.startActivity(ArticleActivity.createIntent(fromActivity, "ka06Q000000oYz9QAE"))

    }


    override fun openMerchantDetail(fromActivity: Activity, userId: String?, displayName: String?, environment: String) {
        val intent = Intent(fromActivity, AdaEmbedActivity::class.java)
        // LinkedHashMap keeps the insertion order of the meta fields and allows null values, so
        // userId and displayName may be absent.
        val metaFields = LinkedHashMap<String, String?>()
        metaFields["userId"] = userId
        metaFields["displayName"] = displayName
        // The role is always "DRIVER", whoever calls this.
        metaFields["role"] = "DRIVER"
        metaFields["environment"] = environment
        // The Settings constructor takes its arguments by position. metaFields must stay in the
        // position shown, followed by an empty map.
        intent.putExtra("EXTRA_SETTINGS", AdaEmbedView.Settings(
                "YOUR_ADA_HANDLE", "", "", "", "",
                metaFields,
                emptyMap(),
                false,
                30000,
                ""
        ))
        fromActivity.startActivity(intent)
    }
}
