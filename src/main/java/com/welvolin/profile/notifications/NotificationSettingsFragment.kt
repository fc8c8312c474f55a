/*
 * Shows the notification settings screen, taking the profile view model, notification prefs and
 * analytics from the parent fragment's component. The in-app and push switches report changes to
 * the view model through their listeners. Observers on the view model's in-app, push and toast
 * LiveData react in the fragment. observeNotificationToggles is called in onActivityCreated and
 * again on every resume while the fragment is added and viewModel is set, so the first display
 * calls it twice.
 */
package com.welvolin.profile.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.events.Analytics
import app.callbacks.LoginObserver
import app.databinding.ProfileNotificationBinding
import app.toolbar.views.HcToolbarHolder
import app.ui.callbacks.FragmentFormErrorObserver
import app.ui.callbacks.FragmentStateObserver
import com.welvolin.profile.DaggerProfileComponent
import com.welvolin.profile.NotificationPrefs
import com.welvolin.profile.ProfileComponentProvider
import com.welvolin.profile.ProfileViewModel
import com.lanletor.hyrecarandroid.R
import javax.inject.Inject
import navigation.Enableable
import navigation.TitledItem
import app.notifications.ui.PushToggleListener
import app.notifications.ui.PushSwitchListener

class NotificationSettingsFragment : Fragment(), Enableable, TitledItem {

    lateinit var binding: ProfileNotificationBinding
    lateinit var viewModel: ProfileViewModel
    @Inject
    lateinit var toolbarProvider: HcToolbarHolder
    @Inject
    lateinit var notificationPrefs: NotificationPrefs
    /**
     * Not injected, and set only from the component's analytics provider in onActivityCreated.
     */
    lateinit var analytics: Analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_settings, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ((parentFragment as? ProfileComponentProvider)?.component as DaggerProfileComponent?)?.run {
            viewModel = profileComponentProvider.get()
            toolbarProvider = parent.toolbarHolder
            parent.navigator()
            notificationPrefs = profileProvider.get()
            analytics = analyticsProvider.get()
        }

        viewModel.let {
            binding.profile = it
            binding.inAppSwitch.setOnCheckedChangeListener(PushToggleListener(it, this))
            binding.pushSwitch.setOnCheckedChangeListener(PushSwitchListener(it, this))

            // These observers follow the fragment's lifecycle, not the view's, so they stay
            // registered until the fragment itself is destroyed.
            it.inAppOnState.observe(this, LoginObserver(this, 3))
            it.pushEnabledState.observe(this, FragmentFormErrorObserver(this, 2))
            it.toastMessage.observe(this, FragmentStateObserver(this, 4))
            it.observeNotificationToggles()
            viewModel.resetUser()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the call when the fragment is not attached or viewModel was never set, since
        // reading an unset lateinit property throws.
        if (isAdded && ::viewModel.isInitialized) {
            viewModel.observeNotificationToggles()
        }
    }

    override fun isEnabled(): Boolean = true
    override fun isSelected(): Boolean? = true
    /**
     * Falls back to the literal text when the fragment has no context, such as before attach or
     * after detach, because getString would fail then.
     */
    override fun getTitle(): String = context?.getString(R.string.notification_title) ?: "Notification"

    companion object
}
