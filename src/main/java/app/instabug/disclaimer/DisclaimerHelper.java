/*
 * Records a use of the disclaimer API, then parses the HTML-style text into a Spanned and stores
 * it on the SettingsHolder singleton. It does this only when the DISCLAIMER feature is enabled;
 * otherwise the text is dropped.
 */
package app.instabug.disclaimer;

import android.text.Spanned;

import com.instabug.library.Feature;
import com.instabug.library.analytics.AnalyticsWrapper;
import com.instabug.library.core.InstabugCore;

import ads2.ApiUsageArgs;

import bugreport.settings.CacheManager2;
import bugreport.settings.SettingsHolder;

import html.HtmlParser;

import java.util.Objects;

public final class DisclaimerHelper {
    public static void setDisclaimer(String disclaimerText) {
        AnalyticsWrapper.getInstance().catchApiUsageAsync("setDisclaimerText", ApiUsageArgs.argument("disclaimer", CharSequence.class));
        if (InstabugCore.getFeatureState(Feature.DISCLAIMER) == Feature.State.ENABLED) {
            Spanned disclaimer = HtmlParser.parse(disclaimerText);
            // Throws NullPointerException before anything is stored if the CacheManager2 instance
            // is null.
            Objects.requireNonNull(CacheManager2.getInstance());
            SettingsHolder.getInstance().disclaimer = disclaimer;
        }
    }
}
