package loaders;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.payment.data.models.States;

import java.io.InputStreamReader;
import java.util.Arrays;

import navigation.RemoteConfigSource;
import states.StateList;

/** Fills the card form's state list from the states shipped with the app (res/raw/states.json). */
public final class IdListWriter {
    private IdListWriter() {
    }

    public static void fill(RemoteConfigSource remoteConfig, StateList list, Resources resources) {
        try (InputStreamReader reader = new InputStreamReader(resources.openRawResource(R.raw.states), "UTF-8")) {
            list.items.addAll(Arrays.asList(new Gson().fromJson(reader, States[].class)));
        } catch (Exception e) {
            // an unreadable list leaves the picker empty
        }
    }
}
