/*
 * Process-wide holder for bug-reporting settings, created on the first synchronized getInstance()
 * call and read by CacheManager2. Flags start as enabled, allowed and ready, and as not opted out
 * and not started. featureState and description start null.
 */
package bugreport.settings;

import android.text.Spanned;

import cache.BaseCache;

import com.instabug.bug.settings.AttachmentsTypesParams;
import com.instabug.library.Feature;
import com.instabug.library.OnSdkDismissCallback;

import feature.FeatureSettings;
import app.items.TextItem;

import java.util.ArrayList;

public final class SettingsHolder {
    /** Instance **/
    public static SettingsHolder instance;

    /** Dismiss Callback **/
    public OnSdkDismissCallback dismissCallback;
    /** Features **/
    public FeatureSettings.State featureState;

    /** Flags **/
    public boolean enabled         = true;
    public boolean allowed         = true;
    public boolean ready           = true;
    public boolean optedOut        = false;
    public boolean started         = false;

    /** Other settings **/
    public AttachmentsTypesParams attachmentsParams = new AttachmentsTypesParams();
    public ArrayList<TextItem> fileTypes = new ArrayList();

    /**
     * Shared with every other user of BaseCache.instance; CacheManager2 keeps its flags in this
     * cache's map.
     */
    public BaseCache cache;

    /**
     * Required by CacheManager2
     */
    public Spanned description;

    public SettingsHolder() {
        Feature.State state = Feature.State.ENABLED;
        // Creates the shared BaseCache only if none exists yet, so a cache set up elsewhere is
        // reused rather than replaced.
        if (BaseCache.instance == null) {
            BaseCache.instance = new BaseCache();
        }
        cache = BaseCache.instance;
    }

    /**
     * @return Instance
     */
    public static synchronized SettingsHolder getInstance() {
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }
}
