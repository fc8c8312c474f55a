/*
 * Walks from the home screen's profile tab through the settings screen's privacy row to the help
 * article screen, then checks the URL its web view loads on the server. It fetches that URL over
 * HTTP to check the article's title and body, since the shadow web view only records URLs. It then
 * checks the progress view, one analytics event reaching the app's tracker, and the toolbar's back
 * button.
 */
package com.lanletor.hyrecarandroid.screens.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import app.analytics2.AdIdProvider;
import app.analytics2.CompositeHcTracker;
import app.analytics2.SourceType;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.uikit.main.HcToolbar;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import standin.server.StandInServers;

/** Help article, opened from the settings' privacy row: the screen loads the article's page (title and body) from the help site (the stand-in server) and its events reach the app's tracker. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Test
    public void theSettingsPrivacyRowOpensItsArticleWhoseEventsReachTheAppsTracker() throws Exception {
        // start() returns the server's base URL, which the expected article URL below is built
        // from.
        String server = StandInServers.start();
        // A session is created before home opens so the profile tab has a signed-in driver.
        new com.welvolin.graphql.api.DriverSession("driver@example.com", "driver-pass-1");
        com.welvolin.home.HomeActivity home = standin.home.HomeScreen.open(app.navigation2.NavItem.PROFILE);
        // Idling lets the profile tab's fragments attach before its binding is used.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.fragment.app.FragmentManager profile = standin.home.HomeScreen.profileTab(home);
        ((app.databinding.ProfileBinding) standin.home.HomeScreen.profile(home).binding).mSettingsRow.getRoot().performClick();
        // Idling lets the settings fragment replace the profile content in the tab's host
        // container.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The settings screen lives in the profile tab's own fragment manager, under the
        // profileHostFragment container.
        com.welvolin.profile.setttings.SettingsFragment settings = (com.welvolin.profile.setttings.SettingsFragment) profile.findFragmentById(R.id.profileHostFragment);
        ((app.databinding.ProfileSettingsBindingImpl) settings.binding).privacyRow.getRoot().performClick();

        // The privacy row starts the article screen from home, so the intent is taken from home's
        // started activities.
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, opened).setup().get();
        WebView webView = activity.findViewById(R.id.articleWebview);
        ShadowWebView shadow = shadowOf(webView);
        // The trailing slash is stripped from the base URL so that joining it with the article
        // path does not double the slash.
        assertEquals(server.replaceAll("/$", "") + "/hc/s/article/kA04P00000046PWSAY", shadow.getLastLoadedUrl());
        // The page the web view loads is the help site's article, from its stored title and body.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(shadow.getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        String html = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h1>What if I return the car late?</h1>"));
        assertTrue(html, html.contains("Returns more than one hour late are charged a late fee for each started hour."));
        View progress = activity.findViewById(R.id.progressView);
        // The progress view stays visible until the web view client reports that the page
        // finished.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Calls the client's page-finished callback by hand, because the shadow web view never
        // finishes a load by itself.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());

        // A failed opening goes out as "Article Failed" with the query as its label.
        activity.analytics.openedArticle(false, "refund", SourceType.WEB, "");
        // Reaches the Snowplow tracker inside the app's composite tracker; the AdIdProvider cast
        // exposes its pendingEvents.
        AdIdProvider snowplow = (AdIdProvider) ((CompositeHcTracker) ((DriverApp) RuntimeEnvironment.getApplication()).getHcTracker()).snowplowTracker;
        // The last pending event is the one the call above just queued.
        Map<String, Object> last = snowplow.pendingEvents().get(snowplow.pendingEvents().size() - 1);
        // In Snowplow's structured event fields, se_ac is the action and se_la the label; se_pr
        // carries the properties map checked next.
        assertEquals("Article Failed", last.get("se_ac"));
        assertEquals("refund", last.get("se_la"));
        assertEquals("web", ((Map<?, ?>) last.get("se_pr")).get("source"));

        ((HcToolbar) activity.findViewById(R.id.toolbar)).getBackButton().performClick();
        // The toolbar's back button finishes the article screen.
        assertTrue(activity.isFinishing());
    }
}
