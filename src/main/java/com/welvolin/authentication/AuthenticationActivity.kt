/*
 * Hosts the authentication flow's fragments and acts as the single source of the dependency graph
 * they request through the many parent, holder and provider interfaces it implements. onCreate
 * builds that graph from the application, takes the navigator, result handler and sign-up view
 * model from it, and then starts navigation. Most getters below return or read that graph, so they
 * must not be called before onCreate has run. Back presses, activity results and incoming redirect
 * intents are routed to the fragment, the graph's handlers and the navigator.
 */
package com.welvolin.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.welvolin.uikit.main.HcToolbar
import com.welvolin.utils.android.ActivityResultListener
import com.lanletor.hyrecarandroid.R
import app.signup.ui.ToolbarBindingBase
import app.forgotpassword.ComponentHolder
import app.auth.di3.AuthComponentHolder
import app.forgotpassword.ForgotPasswordDependencies
import rental.cancel.host.FragmentHost
import io.reactivex.rxkotlin.subscribeBy
import app.auth.di2.LoginComponentParentProvider
import app.auth.di2.LoginOptionsComponentParentProvider
import app.auth.di2.LoginOptionsParentComponent
import app.auth.di2.LoginParentComponent
import logincomponent.LoginComponent
import logincomponent.LoginComponentParent
import navigation.Enableable
import auth.register.AuthDependencies
import auth.register.AuthDependencyProvider
import auth2.AuthDependenciesProvider
import auth.register.HasAuthComponent
import auth.register.RegisterViewModel
import auth.register.ResultHandler
import auth.register.SignUpDependencies
import auth.register.VerifyErrorHandler
import app.auth.di.AuthComponent
import app.auth.di.RegisterNavigator
import com.welvolin.authentication.login.LoginListener
import com.welvolin.authentication.forgotpassword.ForgetPasswordListener
import settings.SettingsComponent
import settings.SettingsComponentParent
import app.toolbar.views.HcToolbarHolder
import app.toolbar.views.ImageButtonHolder
import verification.VerificationComponent
import verification.VerificationComponentParent
import app.rideshare.HasRideShareDependencies
import app.rideshare.RideShareDependencies

class AuthenticationActivity : AppCompatActivity(),
        FragmentHost, HcToolbarHolder, ImageButtonHolder,
        HasRideShareDependencies,
        VerificationComponentParent,
        LoginOptionsComponentParentProvider,
        AuthDependencyProvider,
        AuthDependenciesProvider,
        LoginComponentParentProvider,
        AuthComponentHolder,
        LoginComponentParent,
        HasAuthComponent,
        ComponentHolder,
        SettingsComponentParent,
        LoginListener, ForgetPasswordListener {

    companion object {}

    /**
     * Resolved by findViewById on first access, which happens when onCreate passes it to
     * AuthComponent after setContentView, so the layout exists by then.
     */
    private val progressBar by lazy{ findViewById<ProgressBar>(R.id.progressBar)}
    private lateinit var binding: ToolbarBindingBase

    /**
     * Assigned once in onCreate, and the three fields below are taken from it in the same block;
     * because all four are lateinit, reading any of them earlier throws.
     */
    private lateinit var authComponent: AuthComponent
    private lateinit var authNavigator: RegisterNavigator
    private lateinit var resultHandler: ActivityResultListener
    private lateinit var signupViewModel: RegisterViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result subscribes anew to the view model's connection monitor, sending values to
        // ResultHandler and errors to VerifyErrorHandler; the subscription goes into the view
        // model's disposables, so its lifetime is tied to that collection rather than to this
        // call.
        val disposable = signupViewModel.connectionMonitor.observeResult(554)
                .subscribeBy(onError = { VerifyErrorHandler.INSTANCE.invoke(it) }, onNext = { ResultHandler(signupViewModel).invoke(it) })
        signupViewModel.disposables.add(disposable)
        // A result with no intent still triggers the subscription above but is not passed on to
        // resultHandler.
        if (intent != null) {
            resultHandler.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onBackPressed() {

        // If the hosted fragment is Enableable and currently enabled, the press is swallowed
        // entirely. With no fragment, a fragment of another type, or a disabled one, the default
        // back handling runs.
        supportFragmentManager.findFragmentById(R.id.authHostFragment)?.also {
            (it as? Enableable)?.run {
                if (this.isEnabled) return@onBackPressed
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication)
        setSupportActionBar(binding.authToolbar)
        supportActionBar?.hide()
        // The toolbar's back button goes through onBackPressed, so the Enableable check applies to
        // it as well.
        binding.authToolbar.backButton.setOnClickListener { onBackPressed() }

        // Builds the graph only when it is not already assigned. The activity fills five
        // constructor slots itself, and the progress bar fills the last one.
        if (!this::authComponent.isInitialized) {
            supportActionBar
            application.run {
                AuthComponent(
                        (this as AuthComponentParentProvider).getComponent(),
                        this@AuthenticationActivity,
                        this@AuthenticationActivity,
                        this@AuthenticationActivity,
                        this@AuthenticationActivity,
                        this@AuthenticationActivity,
                        progressBar
                ).run {
                    authComponent = this
                    this@AuthenticationActivity.authNavigator = internalAuthNavigatorProvider.get()
                    resultHandler = utilsProvider.get()
                    signupViewModel = viewModelProvider.get()
                }
            }
        }

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // Must come after the block above, because authNavigator is lateinit and is assigned only
        // there.
        authNavigator.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only URIs whose text begins with the redirect value that AuthApi.getAccessTokenByCode
        // sends by default reach the navigator; a null intent, missing data or any other URI is
        // ignored. Because this is a prefix test, the same URI with anything appended, such as a
        // query string, also passes.
        val fbData = intent?.data
            ?.takeIf { it.toString().startsWith("rentalapp://rentalapp.example/fbauth") }
        fbData?.also {
            authNavigator.handleUri(it)
        }
    }

    /**
     * These overrides all return the same authComponent, typed as whichever interface the caller
     * asks for, so every screen shares one graph.
     */
    override fun getLoginComponent(): LoginComponent = authComponent

    override fun getVerificationComponent(): VerificationComponent = authComponent

    // The same graph answers the sign-up's and the social login's dependencies.
    override fun getAuthDependencies(): AuthComponent = authComponent

    override fun getSettingsComponent(): SettingsComponent = authComponent

    /**
     * Returns a view from the binding, as getHcToolbar below also does, so it is valid only after
     * onCreate has set the content view.
     */
    override fun getImageButton(): ImageButton = binding.actionButton

    override fun getComponent(): AuthComponent = authComponent

    override fun getHostActivity(): FragmentActivity = this

    override fun component(): ForgotPasswordDependencies = authComponent

    override fun getLoginOptionsComponent(): LoginOptionsParentComponent = authComponent

    /**
     * This is the same container id that onBackPressed inspects for an Enableable fragment.
     */
    override fun getContainerId() = R.id.authHostFragment

    override fun getAuthComponent(): SignUpDependencies = authComponent

    override fun getHcToolbar(): HcToolbar = binding.authToolbar

    /** The rideshare step, shown after sign-up, reads the same graph through its own interface. */
    override fun dependencies(): RideShareDependencies = object : RideShareDependencies {
        // Each member reads authComponent when it is called, not when the object is created, and
        // every call to dependencies returns a new object.
        override fun analytics() = authComponent.analytics()
        override fun sessionStore() = authComponent.toolbarHolder()
        override fun externalAuthNavigator() = authComponent.externalAuthNavigator()
        override fun storage() = authComponent.imageButtonHolder()
        override fun hcRes() = authComponent.hcRes()
        override fun remoteConfig() = authComponent.remoteConfig()
    }

    /** Signed in: leaves authentication the way a finished sign-up does (finish, then the deep-link handlers). */
    override fun navigateToHomeScreen() = authComponent.externalAuthNavigatorProvider.get().finishAndDispatch()

    /** The reset link is on its way by email: back to the email login, where the new password is used. */
    override fun navigateToOtpScreen() = authNavigator.navigateBack()

}
