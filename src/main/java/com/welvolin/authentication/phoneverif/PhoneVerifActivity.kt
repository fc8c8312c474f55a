/*
 * Runs the phone verification flow. It builds a PhoneVerifComponent from the application's parent
 * provider and takes the verification view model and session store from it. It then seeds the view
 * model with the user, the phone number and a flow origin read from the launching intent. Callers
 * build that intent with createIntent. The activity hands the component to child screens through
 * the parent-provider overrides, exposes the layout's action button, and lets an enabled fragment
 * in the container absorb back presses.
 */
package com.welvolin.authentication.phoneverif

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.belsaro.R
import app.signup.ui.ImageButtonBindingBase
import app.di14.AppComponent
import app.di14.CoreComponent
import app.di14.FeatureComponent
import app.di14.PhoneVerifComponent
import app.di14.PhoneVerifParentProvider
import com.welvolin.authentication.phoneverif.di.PhoneEditParentProvider
import com.welvolin.authentication.phoneverif.di.PhoneOTPParentProvider
import com.welvolin.authentication.phoneverif.di.ThankYouParentProvider
import navigation.Enableable
import app.driver.SessionStore
import app.toolbar.views.ImageButtonHolder
import app.ui.flow.PhoneVerificationViewModel
import app.ui.flow.VerificationFlow

class PhoneVerifActivity : AppCompatActivity(), ImageButtonHolder, PhoneEditParentProvider,
        PhoneOTPParentProvider, ThankYouParentProvider {

    /**
     * Created by initComponent; the provider overrides return it, so they must not be called
     * before onCreate has run initComponent.
     */
    private lateinit var component: PhoneVerifComponent
    private lateinit var viewModel: PhoneVerificationViewModel
    private lateinit var userManager: SessionStore
    private lateinit var binding: ImageButtonBindingBase

    companion object {

        private const val KEY_PHONE_NO = "key_phone_no"
        private const val KEY_NAV = "key_nav"

        /**
         * requestKey is stored under KEY_NAV, and onCreate reads it back as both the flow step and
         * the origin selector.
         */
        fun createIntent(
                context: Context,
                phoneNumber: String,
                requestKey: Int): Intent {
            val intent = Intent(context, PhoneVerifActivity::class.java)
            // An empty number is left out, so getStringExtra returns null and onCreate falls back
            // to the session user's phone.
            if (phoneNumber.isNotEmpty()) {
                intent.putExtra(KEY_PHONE_NO, phoneNumber)
            }
            intent.putExtra(KEY_NAV, requestKey)
            return intent
        }
    }

    /**
     * The isInitialized guard turns repeat calls into no-ops, so the component, view model and
     * session store are built once per activity instance.
     */
    private fun initComponent() {
        if (!::component.isInitialized) {
            val parentComponent = (application as PhoneVerifParentProvider).appProvider
            component = PhoneVerifComponent(parentComponent, this, this)
            viewModel = component.mainUseCaseProvider.get()
            userManager = parentComponent.authProvider
        }
    }

    override fun orListWriter(): AppComponent = component

    /**
     * Reads binding, which onCreate assigns, so calling this earlier throws on the uninitialized
     * lateinit.
     */
    override fun getImageButton(): ImageButton = binding.actionButton

    override fun phoneOtpComponent(): CoreComponent = component

    override fun channelManager(): FeatureComponent = component

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        // An enabled fragment handles the back press itself
        val isFragmentEnabled = currentFragment is Enableable && currentFragment.isEnabled()

        if (isFragmentEnabled) {
            return
        }
        // After the default handling, an empty back stack means the container has no history left,
        // so the activity closes itself.
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
                com.lanletor.hyrecarandroid.R.layout.activity_phone_verif)
        intent?.also {
            initComponent()
            viewModel.navigator.openOtpScreen()
        }
        initComponent()
        // The extra takes priority, then the session user's phone; the result is null when neither
        // exists.
        val phoneNumber = intent?.getStringExtra(KEY_PHONE_NO) ?: userManager.user?.phone
        // A missing extra yields 0, which falls to the else branch below and selects SIGNUP.
        val requestCode = intent?.getIntExtra(KEY_NAV, 0) ?: 0
        viewModel.userLiveData.value = viewModel.userStore.user
        viewModel.phoneLiveData.value = phoneNumber
        viewModel.flowStep = requestCode
        // Maps the navigation request code to the screen flow that started verification
        val flow = when (requestCode) {
            // For example, 62 gives ADD_DOCS, while 63 and any unlisted code both give SIGNUP.
            61 -> VerificationFlow.PROFILE_DETAIL
            62 -> VerificationFlow.ADD_DOCS
            63 -> VerificationFlow.SIGNUP
            else -> VerificationFlow.SIGNUP
        }
        viewModel.origin = flow
        // Called only after user, phone, flowStep and origin are set, so it sees a fully seeded
        // view model.
        viewModel.requestCode()
    }
}
