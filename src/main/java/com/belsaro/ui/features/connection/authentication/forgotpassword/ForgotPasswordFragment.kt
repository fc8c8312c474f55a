package com.belsaro.ui.features.connection.authentication.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.belsaro.api.Api
import com.belsaro.R
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroNavigationBar
import app.forms2.Selectable
import app.forms2.Event
import navigation.navigateSafe
import forgotpassword.webview.ForgotPasswordWebViewClient

class ForgotPasswordFragment : Fragment(), Selectable, BelsaroComponent {
    private val viewModel: Api by lazy {
        getKoin().get()
    }

    /**
     * Handles selection by popping this screen off the back stack, then returns true so the caller
     * treats the event as consumed.
     */
    override fun isSelected(): Boolean {
        findNavController().popBackStack()
        return true
    }

    private fun observeViewModel() {
        viewModel.run {
            // Observes on the view lifecycle so the observer is removed in onDestroyView;
            // getContentIfNotHandled lets each expiry event trigger navigation once, not again
            // after recreation.
            getAuthState().observe(viewLifecycleOwner, Observer { event ->
                if (event.getContentIfNotHandled() == true) {
                    findNavController().navigateSafe(R.id.tokenExpireFragment, null)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setElevation(view, 1.1f)
        observeViewModel()
        setupNavigationBar()
        // Script and DOM storage are switched on before the URL loads, since the page's behaviour
        // may depend on them.
        view.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        view.findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        view.findViewById<WebView>(R.id.webView).webViewClient =
            ForgotPasswordWebViewClient(this)
        // With no "url" argument an empty string is passed, so nothing meaningful is loaded.
        view.findViewById<WebView>(R.id.webView).loadUrl(
            arguments?.getString("url") ?: ""
        )
    }

    private fun setupNavigationBar() {
        requireView().findViewById<BelsaroNavigationBar>(R.id.navigationBar).setCloseButtonClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.arg_fragment_forgot_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The navigation bar's close click and the auth-state observer, as the shared listener and observer classes call them. */
    companion object {
        @JvmStatic
        fun onNavigationClick(fragment: ForgotPasswordFragment, view: View) {
            fragment.findNavController().navigateUp()
        }

        @JvmStatic
        fun onTokenExpired(fragment: ForgotPasswordFragment, event: Event<Boolean>?) {
            if (event?.getContentIfNotHandled() == true) {
                fragment.findNavController().navigateSafe(R.id.tokenExpireFragment, null)
            }
        }
    }
}
