package overview;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.RentalOverviewRemote;

import navigation.RemoteConfigSource;

/** Reads the rental overview texts from remote config; a missing or unreadable value gives the defaults. */
public final class RentalOverviewReader {
    private RentalOverviewReader() {
    }

    public static RentalOverviewRemote read(RemoteConfigSource remoteConfig) {
        try {
            CachedRCParams cached = remoteConfig.getCachedRCParamAndUpdate("rental_overview");
            RentalOverviewRemote parsed = new Gson().fromJson(cached.getValue(), RentalOverviewRemote.class);
            parsed.set_isDefault(false);
            return parsed;
        } catch (Exception e) {
            return new RentalOverviewRemote();
        }
    }
}
