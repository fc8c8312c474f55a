package app.util;

import java.util.Locale;

import app.di2.AppModules;
import com.lanletor.coremodule.core.ServerSettings;

/**
 * Where the link SDK's country picker loads a country's flag image: one PNG a region code, under
 * the link API's base URL.
 */
public final class FlagUrls {

    private FlagUrls() {
    }

    /** "US" gives {base}flags/us.png. */
    public static String flagUrlFor(String regionCode) {
        return ServerSettings.url(AppModules.getBaseUrl() + "flags/" + regionCode.toLowerCase(Locale.US) + ".png");
    }
}
