/*
 * Handles navigation for the profile area. Screens inside the profile replace one another in the
 * host container of the wrapped fragment's child manager, each adding a back stack entry. Every
 * other destination goes through AppNavigator with the fragment's activity, and notification
 * settings open as system intents that carry this app's applicationId. Every method except
 * showFragment and openBack first reads fragment.activity and does nothing while the fragment is
 * detached.
 */
package com.welvolin.profile

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.welvolin.authentication.phoneverif.PhoneVerifActivity
import com.welvolin.profile.detail.ProfileDetailFragment
import com.welvolin.profile.edit.UpdateAboutFragment
import com.welvolin.profile.edit.UpdatePhoneFragment
import com.welvolin.profile.notifications.NotificationSettingsFragment
import com.welvolin.profile.setttings.SettingsFragment
import com.lanletor.coremodule.core.AppBuildConfig
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import navigation.NavSource

class ProfileNavigatorImpl(
    @JvmField val fragment: Fragment,
    @JvmField val navigator: AppNavigator,
    @JvmField val appBuildConfig: AppBuildConfig,
) : NotificationPrefs {

    /**
     * replace keeps one child in the container at a time, and addToBackStack(null) lets a back
     * press restore the previous child; the tag allows a later lookup by findFragmentByTag.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        this.fragment.childFragmentManager.commit {
            replace(R.id.profileHostFragment, fragment, tag)
            addToBackStack(null)
        }
    }

    override fun showProfileDetail() {
        // The show methods differ only in the fragment they build and the tag they register.
        showFragment(ProfileDetailFragment(), "PROFILE_DETAIL")
    }

    override fun showUpdateAbout() {
        showFragment(UpdateAboutFragment(), "PROFILE_UPDATE_ABOUT_ME")
    }

    override fun showSettings() {
        showFragment(SettingsFragment(), "PROFILE_SETTINGS")
    }

    override fun showNotificationSettings() {
        showFragment(NotificationSettingsFragment(), "PROFILE_NOTIFICATIONS")
    }

    override fun showUpdatePhone() {
        showFragment(UpdatePhoneFragment(), "PROFILE_UPDATE_PHONE")
    }

    override fun openNotificationChannelSettings(channelId: String) {
        // FLAG_ACTIVITY_NEW_TASK starts Settings in its own task; the package extra selects this
        // app and the channel extra selects one channel's page.
        val context = fragment.activity ?: return
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, appBuildConfig.applicationId)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            .apply(context::startActivity)
    }

    /**
     * This matches the channel variant but sends no channel id, so the app-wide notification page
     * opens.
     */
    override fun openAppNotificationSettings() {
        val context = fragment.activity ?: return
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, appBuildConfig.applicationId)
            .apply(context::startActivity)
    }

    override fun closeProfile() {
        // The history screen is started before finish, while the activity is still usable as the
        // launch context.
        val activity = fragment.activity ?: return
        navigator.openHistory(activity)
        activity.finish()
    }

    override fun openProfileScreen() {
        val activity = fragment.activity ?: return
        navigator.openSignOut(activity)
    }

    override fun openHelpScreen() {
        val activity = fragment.activity ?: return
        navigator.openContacts(activity)
    }

    override fun openEnvironmentScreen(
        name: String, icon: String, env: String
    ) {
        val activity = fragment.activity ?: return
        navigator.openMerchantDetail(activity, name, icon, env)
    }

    override fun openAboutScreen() {
        val activity = fragment.activity ?: return
        navigator.openSupport(activity)
    }

    /**
     * openScreen20 through openScreen23 differ only in the number passed to openResultScreen.
     */
    override fun openScreen21() {
        val activity = fragment.activity ?: return
        navigator.openResultScreen(activity,21)

    }

    override fun openSecurityScreen() {
        val activity = fragment.activity ?: return
        navigator.openFaq(activity)
    }

    override fun openScreen20() {
        val activity = fragment.activity ?: return
        navigator.openResultScreen(activity,20)
    }

    override fun openBillingScreen() {
        val activity = fragment.activity ?: return
        navigator.openCart(activity)
    }

    /**
     * This needs no activity, so it still runs while the fragment is detached.
     */
    override fun openBack() {
        navigator.openAppStore()
    }

    override fun openScreen22() {
        val activity = fragment.activity ?: return
        navigator.openResultScreen(activity, 22)
    }

    override fun openDeleteAccount() {
        val activity = fragment.activity ?: return
        navigator.openDeleteMyAccount(activity, NavSource.NAV_DELETE_ACCOUNT_SETTINGS)
    }

    override fun openScreen23() {
        val activity = fragment.activity ?: return
        navigator.openResultScreen(activity,23)
    }

    override fun openBgcCheck() {
        val activity = fragment.activity ?: return
        navigator.openBgcCheck(activity)
    }


    /**
     * The activity only serves as context for building the intent. Calling startActivityForResult
     * on the fragment sends the outcome, with requestCode, to the fragment's own result callback.
     */
    override fun startPhoneVerification(
        requestCode: Int, phoneNumber: String, peniDbId: Int
    ) {
        val activity = fragment.activity ?: return
        val intent = PhoneVerifActivity.createIntent(activity, phoneNumber, peniDbId)
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun openPrivacyScreen() {
        val activity = fragment.activity ?: return
        navigator.openScanner(activity)
    }

    override fun openTermsScreen() {
        val activity = fragment.activity ?: return
        navigator.openWelcome(activity)
    }

    override fun openLegalScreen() {
        val activity = fragment.activity ?: return
        navigator.openAccountSummary(activity)
    }

    override fun openContactScreen() {
        val activity = fragment.activity ?: return
        navigator.openHelpCenter(activity)
    }

    override fun openBackgroundCheckRejected() {
        val activity = fragment.activity ?: return
        navigator.openBgcCheckr(activity)
    }

    /**
     * This makes the same navigator call as openAboutScreen.
     */
    override fun openLocationReview() {
        val activity = fragment.activity ?: return
        navigator.openSupport(activity)
    }
}
