/*
 * A function whose behaviour depends on an integer mode fixed at construction. Mode 0 takes a flag
 * JSON object and stores the values of registered flags, plus the raw JSON, in the
 * "google_ads_flags" shared preferences, then records the update time. Any other mode pairs the
 * stored string with the given SignalData in a SignalResult.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import logging.AppUpdateBuilder;
import org.json.JSONObject;
import services.AdServices;

public final class ConfigFunction implements ResultFunction {
    public final Object privateMethod;
    public final int privateField;

    @Override
    public final Object apply(Object obj) {
        switch (this.privateField) {
            case 0: {
                // In mode 0 the stored object must be a FlagConfigLoader, and in other modes a
                // String; a wrong pairing fails with ClassCastException here.
                FlagConfigLoader loader = (FlagConfigLoader) this.privateMethod;
                JSONObject object = (JSONObject) obj;
                Context context = loader.context;
                Flag first = Flags.FIRST;
                FlagSource flagSource = ClientSingletons.INSTANCE.flagSource;
                SharedPreferences.Editor editor = context.getSharedPreferences("google_ads_flags", 0).edit();
                for (RegisteredFlag flag : (ArrayList<RegisteredFlag>) ClientSingletons.INSTANCE.flagRegistry.flags) {
                    // Only flags whose source is 1 are written, each with the value it reads from
                    // the JSON.
                    if (flag.source == 1) {
                        flag.write(editor, flag.readFromJson(object));
                    }
                }
                // A null JSON only skips storing the raw configuration string; the flag writes and
                // the timestamp still happen.
                if (object != null) {
                    editor.putString("flag_configuration", object.toString());
                } else {
                    AppUpdateBuilder.logWarning("Flag Json is null.");
                }
                FlagSource flagSource1 = ClientSingletons.INSTANCE.flagSource;
                // The flag values are committed synchronously before the last-update time is
                // queued with apply on the loader's own preferences.
                editor.commit();
                loader.preferences.edit().putLong("js_last_update", AdServices.INSTANCE.clock.currentTimeMillis()).apply();
                return null;
            }
            default:
                String t = (String) this.privateMethod;
                SignalData data = (SignalData) obj;
                return new SignalResult(t, data);
        }
    }

    public ConfigFunction(Object obj, int i) {
        this.privateField = i;
        this.privateMethod = obj;
    }
}
