package com.welvolin.utils.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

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
        if (url != null) intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        ActivityController<InternalBrowserActivity> controller =
                Robolectric.buildActivity(InternalBrowserActivity.class, intent).setup();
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
        // A failing subresource (not the main frame) is enough to show the error.
        WebResourceRequest subresource = (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        shadow.getWebViewClient().onReceivedError(webView, subresource, null);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void withoutUrl_onlyTheTitleBarIsShown() {
        InternalBrowserActivity activity = open(null, null);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment));
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
