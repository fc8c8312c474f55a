package app.util;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Helpers of the connection stats. */
public final class StatUtils {
    private StatUtils() {
    }

    /**
     * The host name of the socket URL a connection went to, for the connection stat; the URL as
     * given when it has no host part, null when there is none.
     */
    public static String formatHost(String hostUrl, String appId) {
        if (hostUrl == null) {
            return null;
        }
        try {
            String host = new URI(hostUrl).getHost();
            return host != null ? host : hostUrl;
        } catch (Exception e) {
            return hostUrl;
        }
    }

    /** The day of a time (ms) as the stats store keys it ("yyyyMMdd"), null when it can't be formatted. */
    public static String toDateKey(long timestamp) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timestamp));
        } catch (Exception e) {
            return null;
        }
    }
}
