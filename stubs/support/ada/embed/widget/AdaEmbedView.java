// Stand-in for the support-bot embed SDK's view: a WebView that loads the bot's embed page for
// the handle and meta fields of its settings.
package support.ada.embed.widget;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.lanletor.coremodule.core.ServerSettings;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdaEmbedView extends WebView {

    public AdaEmbedView(Context context) {
        super(context);
    }

    /** Loads the embed page of the settings' handle, the meta fields as query parameters. */
    public void initialize(Settings settings) {
        Uri.Builder uri = Uri.parse(ServerSettings.url("https://" + settings.handle + ".ada.support/embed/")).buildUpon();
        if (!settings.language.isEmpty()) uri.appendQueryParameter("language", settings.language);
        for (Map.Entry<String, String> e : settings.metaFields.entrySet()) {
            if (e.getValue() != null) uri.appendQueryParameter("meta." + e.getKey(), e.getValue());
        }
        loadUrl(uri.build().toString());
    }

    public static class Settings implements Serializable {
        public final String handle;
        public final String cluster;
        public final String language;
        public final String styles;
        public final String greeting;
        public final LinkedHashMap<String, String> metaFields;
        public final LinkedHashMap<String, String> sensitiveMetaFields;
        public final boolean crossWindowPersistence;
        public final long loadTimeoutMillis;
        public final String deviceToken;

        public Settings(String handle, String cluster, String language, String styles, String greeting,
                        Map<String, String> metaFields, Map<String, String> sensitiveMetaFields,
                        boolean crossWindowPersistence, long loadTimeoutMillis, String deviceToken) {
            this.handle = handle;
            this.cluster = cluster;
            this.language = language;
            this.styles = styles;
            this.greeting = greeting;
            this.metaFields = new LinkedHashMap<>(metaFields);
            this.sensitiveMetaFields = new LinkedHashMap<>(sensitiveMetaFields);
            this.crossWindowPersistence = crossWindowPersistence;
            this.loadTimeoutMillis = loadTimeoutMillis;
            this.deviceToken = deviceToken;
        }
    }
}
