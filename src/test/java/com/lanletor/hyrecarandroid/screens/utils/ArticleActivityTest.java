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

/** Help article: the screen loads the article from the help centre (the stand-in server) and its events reach the app's tracker. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Test
    public void opensTheArticleAndTracksThroughTheAppsTracker() {
        String server = StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class,
                ArticleActivity.IntentFactory.createIntent(app, "a-42")).setup().get();

        WebView webView = activity.findViewById(R.id.articleWebview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(server.replaceAll("/$", "") + "/hc/s/article/a-42", shadow.getLastLoadedUrl());
        View progress = activity.findViewById(R.id.progressView);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());

        // A failed opening goes out as "Article Failed" with the query as its label.
        activity.analytics.openedArticle(false, "refund", SourceType.WEB, "");
        AdIdProvider snowplow = (AdIdProvider) ((CompositeHcTracker) app.getHcTracker()).snowplowTracker;
        Map<String, Object> last = snowplow.pendingEvents().get(snowplow.pendingEvents().size() - 1);
        assertEquals("Article Failed", last.get("se_ac"));
        assertEquals("refund", last.get("se_la"));
        assertEquals("web", ((Map<?, ?>) last.get("se_pr")).get("source"));

        ((HcToolbar) activity.findViewById(R.id.toolbar)).getBackButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
