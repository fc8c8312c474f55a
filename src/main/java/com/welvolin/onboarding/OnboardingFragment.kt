/*
 * Shows a frameless onboarding dialog whose title, body and button texts come from a remote-config
 * view model. It also routes permission requests for the onboarding type given in its arguments to
 * the host activity. onCreate reads that type, onCreateView inflates the binding and may request
 * the permission at once, and onActivityCreated builds the component, binds the view model and
 * wires both buttons. Dismissing the dialog asks the host for the permission again. The host must
 * implement DependenciesProvider, and the permission requests reach it only if it also implements
 * OnboardingInjector.
 */
package com.welvolin.onboarding

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import location.pulse.LocationPulseTracker
import location.telematics.LocationSampleListener
import app.listeners5.ActionCallbacks
import onboarding.location.DependenciesProvider
import onboarding.location.DismissAction
import onboarding.location.DismissAndStartLocationAction
import onboarding.location.PrimaryOnboardingAction
import onboarding.location.LocationPermissionRequester
import onboarding.location.OnboardingComponent
import onboarding.location.OnboardingInjector
import onboarding.location.OnboardingRemoteConfig
import onboarding.location.PermissionRequestCode
import onboardingbinding.FragmentOnboardingBinding

class OnboardingFragment : DialogFragment() {

    companion object {
        private const val KEY_ONBOARDING_TYPE = "ONBOARDING_TYPE"
    }

    private lateinit var binding: FragmentOnboardingBinding
    private var component: OnboardingComponent? = null
    private var onboardingType: PermissionRequestCode? = null

    lateinit var onboardingAnalytics: ActionCallbacks

    lateinit var locationAnalytics: LocationSampleListener
    lateinit var locationPulse: LocationPulseTracker
    private lateinit var viewModel: OnboardingRemoteConfig
    private lateinit var viewModelHolder: LocationPermissionRequester

    private lateinit var  navigator: AppNavigator

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this

        // The component and every lateinit dependency are built only once per fragment instance,
        // so when the view is recreated the existing ones are reused and only the binding is
        // rewired.
        if (component == null) {
            // The host activity must implement DependenciesProvider, and it is also cast to
            // Activity for the component.
            val dependencies = (activity as DependenciesProvider).component()
            component = OnboardingComponent(dependencies, activity as Activity)
            viewModel = component!!.remoteConfigFactory.get()
            viewModelHolder = component!!.locationPermissionFactory.get()
            onboardingAnalytics = component!!.analyticsFactory.get()
            navigator = dependencies.navigator()
            locationAnalytics = dependencies.locationAnalytics()
            locationPulse = dependencies.locationPulse()
        }

        val viewModel = this.viewModel
        binding.setViewModel(viewModel)

        // The primary button shows the remote skip title, while the secondary button always shows
        // the local allow-location string.
        viewModel.titleText.value = viewModel.remote.title_string
        viewModel.bodyText.value = viewModel.remote.description_string
        viewModel.buttonText.value = viewModel.remote.skip_button_title
        viewModel.secondaryButtonText.value = viewModel.resources.getString(R.string.location_allow)

        binding.primaryButton.setOnClickListener {
            PrimaryOnboardingAction(this).invoke()
            dismiss()
        }

        // The dialog closes once the permission check has an outcome (granted, denied or error).
        binding.secondaryButton.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            viewModelHolder.checkLocationPermission(DismissAndStartLocationAction(this) as () -> Unit,
                DismissAction(this) as () -> Unit, { dismiss() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // rather than in a later callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)

        // Fetch arguments from bundle
        val type = arguments?.getSerializable(KEY_ONBOARDING_TYPE)
        // A missing argument, or one of another type, leaves onboardingType null, which turns off
        // both the image change and the permission requests.
        onboardingType = if (type is PermissionRequestCode) type else null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)

        // For location onboarding the host is asked for the permission as soon as the view is
        // created, and asked again in onDismiss.
        if (onboardingType == PermissionRequestCode.LOCATION_PERMISSION) {
            binding.locationImage.setImageResource(R.drawable.ic_location)
            (activity as? OnboardingInjector)?.requestPermission(PermissionRequestCode.LOCATION_PERMISSION)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any non-null type is forwarded on dismissal, whichever button or outcome closed the
        // dialog.
        onboardingType?.let {
            (activity as? OnboardingInjector)?.requestPermission(it)
        }
    }
}
