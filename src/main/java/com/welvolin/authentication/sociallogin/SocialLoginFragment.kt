package com.welvolin.authentication.sociallogin

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.signup.ui.ProgressBindingBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.support3.Labeled
import auth2.AuthComponent
import auth2.AuthDependenciesProvider
import auth2.AuthViewModel
import auth2.LoginErrorHandler
import auth2.LoginSuccessHandler
import io.reactivex.rxkotlin.subscribeBy

class SocialLoginFragment : Fragment(), Labeled {

    companion object {
        /** extra data bundle key */
        const val EXTRA_FACEBOOK_URI = "FACEBOOK_URI"
    }

    /** social login component */
    private var component: AuthComponent? = null

    /** social login view model - controls logic and modifies ui */
    lateinit var viewModel: AuthViewModel

    /** social login layout binding - binds layout to view model */
    lateinit var binding: ProgressBindingBase

    /** facebook callback Uri */
    private var facebookUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments facebookUri stays null, and getFacebookUri then returns an empty
        // string.
        arguments?.let {
            facebookUri = it.getString(EXTRA_FACEBOOK_URI)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_social_login, container, false)

        return binding.root
    }

    /**
     * The isInitialized check covers a fragment destroyed before onStart, when the view model was
     * never assigned.
     */
    override fun onDestroy() {
        super.onDestroy()

        // dispose of any remaining subscriptions
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.let {
                it.hide()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // attempt to find dependencies if needed
        if (component == null) {
            val parent = activity as AuthDependenciesProvider

            // This fragment is passed as the callback URI provider, so the presenter reads the
            // callback URI from getLabel.
            component = AuthComponent(parent.getAuthDependencies(), this)

            viewModel = component!!.authViewModelProvider.get()
        }

        viewModel.also { presenter ->

            // drop observers left from an earlier start before subscribing again
            presenter.isLoading.removeObservers(this)
            presenter.errorMessage.removeObservers(this)
            presenter.loginSuccess.removeObservers(this)

            // subscribe to state indicators for task flow
            presenter.isLoading.observe(this) {

                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }

            presenter.errorMessage.observe(this) {
                if (!it.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                }
            }

            presenter.loginSuccess.observe(this) {
                activity?.finish()
            }

            // activity loading indicator - show progress spinner
            presenter.isLoading.value = java.lang.Boolean.TRUE

            // process facebook token if found
            presenter.facebookCallbackUriProvider.getLabel()
                .ifBlank { null }
                ?.let { facebookCallbackUri ->

                    // parse the uri back into segmented data
                    Uri.parse(facebookCallbackUri)?.let { uri ->

                        // ensure uri is properly formed and contents are valid
                        // then handle any error caught inside the uri param
                        val fbToken = uri.getQueryParameter("code")
                        // A callback with a non-blank "code" parameter starts the login; otherwise
                        // the "error" parameter, or an empty string, is shown.
                        val fbError = uri.getQueryParameter("error")

                        // execute requests for login token or pass
                        // the error param to overriding collector
                        if (!fbToken.isNullOrBlank()) {
                            // extract token from uri and execute the get token flow
                            val disposable =
                                presenter.socialLoginUseCase.login(fbToken)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                onSuccess = { LoginSuccessHandler(presenter).invoke(it) },
                                onError = { LoginErrorHandler(presenter).invoke(it) })
                            // Adding to the composite lets onStop's owner and onDestroy clear the
                            // pending login request.
                            presenter.disposables.add(disposable)

                        } else {
                            // user caused an error - provide appropriate msg
                            presenter.errorMessage.value = fbError ?: ""
                        }
                    }

                }
        }
    }

    override fun onStop() {
        super.onStop()

        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.let {
                it.show()
            }
        }
    }

    /**
     * An empty string stands in for a missing URI, and callers treat a blank value as absent.
     */
    override fun getLabel(): String {
        return facebookUri ?: ""
    }
}
