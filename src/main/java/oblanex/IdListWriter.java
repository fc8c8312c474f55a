package oblanex;

import android.content.res.Resources;

import ads2.StateList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanletor.coremodule.db.ProOwnersRemote;
import com.welvolin.payment.data.models.States;

import java.util.List;

import navigation.RemoteConfigSource;

/**
 * Remote-config readers that several screens share: the pro owners and the US states.
 */
public final class IdListWriter {
    private IdListWriter() {
    }

    /** The "pro_owners" entry; a missing or unreadable one gives the built-in list. */
    public static ProOwnersRemote getProOwnersRemote(RemoteConfigSource remoteConfig) {
        try {
            ProOwnersRemote parsed = new Gson().fromJson(remoteConfig.getCachedParams("pro_owners").getValue(), ProOwnersRemote.class);
            parsed.set_isDefault(false);
            return parsed;
        } catch (Exception e) {
            return new ProOwnersRemote();
        }
    }

    /** Adds the states of the "states" entry to the list; a missing or unreadable one adds the states shipped with the app (res/raw/states.json). */
    public static void loadStates(RemoteConfigSource remoteConfig, StateList stateList, Resources resources) {
        try {
            List<States> states = new Gson().fromJson(remoteConfig.getCachedParams("states").getValue(),
                    new TypeToken<List<States>>() { }.getType());
            stateList.items.addAll(states);
        } catch (Exception e) {
            // no remote list: the states shipped with the app (loaders.IdListWriter) follow
        }
        if (stateList.items.isEmpty()) {
            try (java.io.InputStreamReader reader = new java.io.InputStreamReader(
                    resources.openRawResource(com.lanletor.hyrecarandroid.R.raw.states), "UTF-8")) {
                List<States> shipped = new Gson().fromJson(reader, new TypeToken<List<States>>() { }.getType());
                stateList.items.addAll(shipped);
            } catch (Exception e) {
                // an unreadable list leaves none
            }
        }
    }
}
