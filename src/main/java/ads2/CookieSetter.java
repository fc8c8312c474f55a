/*
 * Copies the "cookie" entry of a header map into the WebView CookieManager, for the URL held in
 * the cookieUrl flag. It does nothing if the entry is missing or empty, or if no cookie manager
 * can be obtained for the context.
 */
package ads2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Map;

import runtime.AdsRuntime;

public final class CookieSetter implements HeaderConsumer {
    public final Context context;

    public CookieSetter(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Map<String, String> map) {
        // Looked up by the exact key "cookie".
        String str = map.get("cookie");
        if (!TextUtils.isEmpty(str)) {
            CookieManager cookieManager = AdsRuntime.INSTANCE.webViews.getCookieManager(this.context);
            if (cookieManager != null) {
                cookieManager.setCookie(ClientRegistry.INSTANCE.flags.get(Flags.cookieUrl), str);
            }
        }
    }
}
