/*
 * Gets the cached "bgc_selfie_instructions" value from RemoteConfigSource, parses it with Gson and
 * flags the result as not default. Any exception on that path returns a newly constructed object
 * instead.
 */
package config;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.SelfieCaptureInstructRemote;

import navigation.RemoteConfigSource;

/** Reads the selfie capture instructions from remote config; a missing or unreadable value gives the defaults. */
public final class RemoteConfigReader {
    private RemoteConfigReader() {
    }

    public static SelfieCaptureInstructRemote readSelfieCaptureInstruct(RemoteConfigSource remoteConfig) {
        // Gson returns null for a null or empty value. The set_isDefault call then throws, so the
        // catch also covers a missing value, as it does malformed JSON.
        try {
            CachedRCParams cached = remoteConfig.getCachedRCParamAndUpdate("bgc_selfie_instructions");
            SelfieCaptureInstructRemote parsed = new Gson().fromJson(cached.getValue(), SelfieCaptureInstructRemote.class);
            parsed.set_isDefault(false);
            return parsed;
        } catch (Exception e) {
            return new SelfieCaptureInstructRemote();
        }
    }
}
