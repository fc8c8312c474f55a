package com.lanletor.coremodule.core;

/**
 * The setting that points the app at its servers. The system property {@link #PROPERTY}
 * (for example {@code http://127.0.0.1:8080}) replaces the scheme, host and port of every base
 * URL the code names, keeping its path; unset, the URL the code names stands.
 */
public final class ServerSettings {
    public static final String PROPERTY = "hc.server.url";

    private ServerSettings() {
    }

    public static String url(String named) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return named;
        }
        int scheme = named.indexOf("://");
        int pathStart = scheme < 0 ? -1 : named.indexOf('/', scheme + 3);
        String path = pathStart < 0 ? "" : named.substring(pathStart);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }
}
