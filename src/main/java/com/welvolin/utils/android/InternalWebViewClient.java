/*
 * WebViewClient for InternalWebViewFragment that keeps every link inside the WebView and drives
 * the fragment's views. When a page finishes, it hides the progress bar and then loads the
 * fragment's extraScript, if set. On an error it hides the progress bar, and it shows the error
 * text only when the main frame failed. Both callbacks read fragment.binding and throw
 * UninitializedPropertyAccessException while it is unset, so the fragment has to assign binding
 * before any page loads.
 */
package com.welvolin.utils.android;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import views.binding.WebViewBinding;

public final class InternalWebViewClient extends WebViewClient {
    public final InternalWebViewFragment fragment;

    public InternalWebViewClient(InternalWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets this WebView load every URL itself instead of passing it to another
        // app.
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewBinding viewBinding = this.fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            // This runs after every finished page, including later navigations, so extraScript is
            // loaded again each time.
            String script = this.fragment.extraScript;
            if (script != null && view != null) {
                view.loadUrl(script);
            }

        }
    }

    /**
     * This is called for failing subresources too, not only for the main page, so the error text
     * is shown only when the main frame fails.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request,
        WebResourceError error) {
        super.onReceivedError(view, request, error);
        WebViewBinding viewBinding = this.fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.progressBar.setVisibility(View.GONE);
        // binding is read again, so the visibility change below uses whatever the fragment holds
        // now.
        viewBinding = this.fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (request.isForMainFrame()) {
            viewBinding.errorText.setVisibility(View.VISIBLE);
        }

    }
}
