/*
 * Binds a SignupConfig's signup options to a view with two cards. It shows or hides the Google
 * card and fills the two labels, and it routes clicks on the cards by ClickCallback id either to a
 * browser auth URI or to the name step. Pending work is tracked as dirty-flag bits: setViewModel
 * sets bit 1 and invalidateAll sets bit 2. executeBindings reads and clears these bits under the
 * lock, then updates the views. The init block ends with invalidateAll, so the first pass also
 * attaches the click listeners.
 */
package app.signup.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.BindingAdapters
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.support3.SocialAuthUrlBuilder
import app.support3.SocialType
import auth.register.SignupConfig
import com.lanletor.coremodule.db.SignupOptionsRemote
import com.lanletor.hyrecarandroid.R

class GoogleSignupBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CardBinding(bindingComponent, root, bindings[3] as CardView, bindings[1] as CardView),
    ClickCallback.ClickHandlerListener {
    /**
     * Starts with all bits set, and init then replaces it with 2 through invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val androidSignupEmail1: TextView
    val androidSignupEmail2: TextView
    val signupEmailClickListener: ClickCallback
    val googleSignupClickListener: ClickCallback

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so a pending bit 1 is dropped. Nothing is lost,
            // because bit 2 also refreshes the view-model values in executeBindings.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are watched, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * sourceId is the id each ClickCallback was built with in init: 1 for the Google listener and
     * 2 for the email listener. Without a view model, a click does nothing.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                viewModel?.let {
                    // Google sign-up runs in the browser and returns through the fbauth redirect.
                    callbackArg?.context?.startActivity(
                        Intent(Intent.ACTION_VIEW, SocialAuthUrlBuilder().buildAuthUri(SocialType.GOOGLE))
                    )
                    it.analytics.userMobileRegistration("Google")
                    it.analytics.logoutClicked()
                }
            }
            2 -> {
                viewModel?.let {
                    it.navigator.openNameStep()
                    it.analytics.forgotPasswordClicked()
                }
            }
        }
    }

    public override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a change that arrives during this
        // pass marks a new pass instead of being lost.
        val flags: Long = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }

        var signupGoogle: String? = null
        var showGoogleSignup = false
        var signupEmail: String? = null
        // Bits 1 (view model) and 2 (full rebind) both refresh the view model values
        val viewModelFlags = flags and 3L
        if (viewModelFlags != 0L) {
            val signupOptions: SignupOptionsRemote? = viewModel?.signupOptions
            // With no view model or no options, the defaults hide the Google card and set null
            // texts.
            if (signupOptions != null) {
                showGoogleSignup = signupOptions.show_google_signup
                signupGoogle = signupOptions.signup_google
                signupEmail = signupOptions.signup_email
            }
        }

        // Listeners are attached only on a full rebind because they never change.
        if ((flags and 2L) != 0L) {
            firstCard.setOnClickListener(signupEmailClickListener)
            secondCard.setOnClickListener(googleSignupClickListener)
        }

        if (viewModelFlags != 0L) {
            BindingAdapters.setVisible(secondCard, showGoogleSignup)
            TextViewBindings.setTextIfChanged(androidSignupEmail1, signupGoogle)
            TextViewBindings.setTextIfChanged(androidSignupEmail2, signupEmail)
        }
    }

    /**
     * Only bit 1 is set, so the next pass reloads the signup options without reattaching
     * listeners.
     */
    override fun setViewModel(viewModel: SignupConfig?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    init {
        firstCard.setTag(null)
        secondCard.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        androidSignupEmail1 = bindings[2] as TextView
        androidSignupEmail1.setTag(null)
        androidSignupEmail2 = bindings[4] as TextView
        androidSignupEmail2.setTag(null)
        root.setTag(R.id.dataBinding, this)
        signupEmailClickListener = ClickCallback(this, 2)
        googleSignupClickListener = ClickCallback(this, 1)
        invalidateAll()
    }
}
