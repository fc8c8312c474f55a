package app.util;

import java.net.URI;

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
}
