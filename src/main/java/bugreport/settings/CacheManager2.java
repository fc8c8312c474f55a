/*
 * Lazily created facade over the bug-reporting settings. Most getters read straight from the
 * SettingsHolder singleton, flags go through that holder's shared BaseCache map, and the push
 * token is written through PreferencesStore. Nothing is copied here, so each call sees the
 * holder's current values.
 */
package bugreport.settings;

import android.text.Spanned;

import com.instabug.bug.settings.AttachmentsTypesParams;
import com.instabug.library.OnSdkDismissCallback;

import feature.FeatureSettings;
import app.items.TextItem;

import java.util.List;
import java.util.Map;

public final class CacheManager2 {
    /** Instance **/
    public static CacheManager2 instance;

    /**
     * @return instance
     */
    public static CacheManager2 getInstance() {
        if (instance == null) {
            instance = new CacheManager2();
        }
        return instance;
    }

    /**
     * @return attachmentsParams
     */
    public final AttachmentsTypesParams getAttachmentsTypesParams() {
        return SettingsHolder.getInstance().attachmentsParams;
    }

    /**
     * Autoboxes the value into the shared cache map, replacing any earlier value under the same
     * key.
     */
    public final void putFlag(String str, boolean z)
    {
        ((Map)SettingsHolder.getInstance().cache.map).put(str, z);
    }

    public final boolean getFlag(String str)
    {
        // The key must have been stored with putFlag first: an absent key yields null, and
        // unboxing it throws NullPointerException.
        return ((Boolean)((Map)SettingsHolder.getInstance().cache.map).get(str)).booleanValue();
    }

    /**
     * @return description
     */
    public final Spanned getDescription() {
        return SettingsHolder.getInstance().description;
    }

    public final void savePushToken(String str)
    {
        // PreferencesStore.getInstance() stays null until Instabug has an application context, and
        // then the token is dropped; apply() updates memory at once and writes to disk in the
        // background.
        if(PreferencesStore.getInstance() != null) {
            PreferencesStore preferencesstore = PreferencesStore.getInstance();
            preferencesstore.editor.putString("ib_e_pn", str);
            preferencesstore.editor.apply();
        }
    }

    public final FeatureSettings.State getFeatureState()
    {
        FeatureSettings.State state = SettingsHolder.getInstance().featureState;
        // A state never set on the holder reads as DISABLED.
        return state == null ? FeatureSettings.State.DISABLED : state;
    }

    /**
     * @return fileTypes
     */
    public final List<TextItem> getFileTypes() {
        // Returns the holder's own list, so changes made by one caller are seen by later callers.
        return SettingsHolder.getInstance().fileTypes;
    }

    /**
     * @return dismissCallback
     */
    public final OnSdkDismissCallback getDismissCallback() {
        return SettingsHolder.getInstance().dismissCallback;
    }

    /**
     * @return enabled
     */
    public final boolean isEnabled() {
        return SettingsHolder.getInstance().enabled;
    }
}
