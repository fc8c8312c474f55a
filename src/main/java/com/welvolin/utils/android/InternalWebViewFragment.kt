/*
 * Shows one URL in a WebView. Factory packs the url and extra script into the arguments, onCreate
 * reads them back, onCreateView inflates the layout, and onActivityCreated configures the WebView
 * and loads the page, relying on that order for the binding and url.
 */
package com.welvolin.utils.android

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import views.binding.WebViewBinding
import com.lanletor.hyrecarandroid.R

internal class InternalWebViewFragment : Fragment() {

    private var url: String? = null
    /**
     * Filled from the "EXTRA_SCRIPT" argument; null when the factory is given no script.
     */
    @JvmField var extraScript: String? = null
    lateinit var binding: WebViewBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view: WebView = binding.webView
        // A 1 percent initial scale, together with overview mode and a wide viewport, starts the
        // page zoomed out to fit the screen width.
        view.setInitialScale(1)
        view.settings.javaScriptEnabled = true
        view.settings.javaScriptCanOpenWindowsAutomatically = true
        view.settings.builtInZoomControls = true

        // This setter exists only from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.settings.setSafeBrowsingEnabled(true)
        }

        view.settings.loadWithOverviewMode = true
        view.settings.useWideViewPort = true
        // The client receives this fragment, so it can reach the fragment's public fields such as
        // extraScript.
        view.webViewClient = InternalWebViewClient(this)
        // Throws if the fragment was created without a "url" argument, for example when it
        // bypasses Factory.
        binding.webView.loadUrl(url!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
            extraScript = it.getString("EXTRA_SCRIPT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_internal_web_view, container, false)
        return binding.root
    }

    class Factory {
        /**
         * These argument keys must match the ones onCreate reads.
         */
        fun newInstance(url: String, extraJS: String?): InternalWebViewFragment {
            return InternalWebViewFragment().apply {
                val args = Bundle()
                args.putString("url", url)
                args.putString("EXTRA_SCRIPT", extraJS)
                arguments = args
            }
        }
    }

    companion object {
        val factory = Factory()
    }

}
