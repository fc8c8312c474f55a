/*
 * Opens InternalBrowserActivity with URL and TITLE extras and checks what it shows. This covers
 * the title text, an InternalWebViewFragment in the host container whose web view loaded the URL
 * with JavaScript on, and the error text that the web view client reveals only for a failing main
 * frame. open() builds and resumes the activity and drains the main looper, and request() builds
 * the WebResourceRequest passed to the client's error callback. Without a URL no fragment is
 * added, and the back button finishes the activity in both cases.
 */
package com.welvolin.utils.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;

import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import android.widget.TextView;

/** In-app browser: the screen shows the title and loads the URL in its web view; a failed page shows the error text. */
@RunWith(RobolectricTestRunner.class)
public class InternalBrowserActivityTest {

    private InternalBrowserActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalBrowserActivity.class);
        // A null URL leaves the extra out entirely, while a null title is still put, as the no-URL
        // test does.
        if (url != null) intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        ActivityController<InternalBrowserActivity> controller =
                Robolectric.buildActivity(InternalBrowserActivity.class, intent).setup();
        // Drains tasks posted during setup, such as fragment transactions, so the host fragment
        // and its views exist on return.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void loadsTheUrlUnderItsTitle_andShowsTheErrorWhenThePageFails() {
        InternalBrowserActivity activity = open("https://example.test/terms", "Terms");
        assertEquals("Terms", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        assertTrue(fragment instanceof InternalWebViewFragment);
        WebView webView = fragment.getView().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://example.test/terms", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        View progress = fragment.getView().findViewById(R.id.progressBar);
        View error = fragment.getView().findViewById(R.id.errorText);
        // A failing subresource (not the main frame) leaves the page without the error; the main frame shows it.
        WebResourceError failed = new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadow.getWebViewClient().onReceivedError(webView, request(false), failed);
        // A subresource failure leaves the error text hidden, and the progress bar is gone at this
        // point either way.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        shadow.getWebViewClient().onReceivedError(webView, request(true), failed);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    private static WebResourceRequest request(boolean mainFrame) {
        // A dynamic proxy implements the interface: getUrl returns the terms URI, every method
        // returning boolean (isForMainFrame among them) returns mainFrame, and all others return
        // null, so request(false).isForMainFrame() is false and getMethod() is null.
        return (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://example.test/terms")
                        : method.getReturnType() == boolean.class ? Boolean.valueOf(mainFrame) : null);
    }

    @Test
    public void backFromTheLoadedPageClosesTheBrowser() {
        InternalBrowserActivity activity = open("https://example.test/terms", "Terms");
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUrl_onlyTheTitleBarIsShown() {
        // With a null URL and title, the activity adds no host fragment, yet its back button still
        // closes it.
        InternalBrowserActivity activity = open(null, null);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment));
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
