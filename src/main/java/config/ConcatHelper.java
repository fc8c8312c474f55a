package config;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ImageConfigRemote;

import navigation.RemoteConfigSource;

/** Reads the image URL settings from remote config; a missing or unreadable value gives the defaults. */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static ImageConfigRemote getImageConfig(RemoteConfigSource remoteConfig) {
        try {
            CachedRCParams cached = remoteConfig.getCachedRCParamAndUpdate("image_config");
            ImageConfigRemote parsed = new Gson().fromJson(cached.getValue(), ImageConfigRemote.class);
            parsed.set_isDefault(false);
            return parsed;
        } catch (Exception e) {
            return new ImageConfigRemote();
        }
    }
}
