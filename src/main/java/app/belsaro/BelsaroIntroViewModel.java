/*
 * Holds the collaborators that BelsaroViewModelFactory passes in and reads configuration once in
 * the constructor: the generic error text, intro content parsed from the cached gig_connect_intro
 * value, and the showBelsaro and showIntro flags. The flags are final and never re-read, so later
 * remote config changes take effect only in a new instance. belsaroToken stays mutable and is
 * written by BelsaroTokenHandler.
 */
package app.belsaro;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.GigConnectIntroRemote;
import com.lanletor.hyrecarandroid.R;

import app.analytics.events.BelsaroEventListener;
import app.quanevel.BelsaroTokenRepository;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import navigation.RemoteConfigSource;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.text.StringsKt;

/**
 * Holds the Belsaro intro screen's dependencies and the configuration read once at construction.
 */
public final class BelsaroIntroViewModel{
    public final BelsaroTokenRepository profileRepository ;
    public final BelsaroNavigator belsaroNavigator;
    public final SessionStore userManager ;
    public final BelsaroEventListener belsaroAnalytics;
    public final ToastNotifier hcToast;
     public final Resources res;
     public final RemoteConfigSource remoteConfig;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public GigConnectIntroRemote gigConnectIntro;
    /**
     * Fallback text that ProfileErrorHandler and ToastErrorHandler show when a Throwable has no
     * message.
     */
    public final String genericErrorMessage ;
    public String belsaroToken;
    public final boolean showBelsaro;
    public final boolean showIntro;
    public BelsaroIntroViewModel(BelsaroTokenRepository profileRepository, BelsaroNavigator belsaroNavigator, SessionStore userManager, BelsaroEventListener belsaroAnalytics, ToastNotifier hcToast,  Resources res,  RemoteConfigSource remoteConfig) {
        this.profileRepository = profileRepository;
        this.belsaroNavigator = belsaroNavigator;
        this.userManager = userManager;
        this.belsaroAnalytics = belsaroAnalytics;
        this.hcToast = hcToast;
        this.res = res;
        this.remoteConfig = remoteConfig;
        String message = res.getString(R.string.some_thing_went_wrong);
        genericErrorMessage = message;
        GigConnectIntroRemote obj ;
        try {
            CachedRCParams  cachedParams = remoteConfig.getCachedParams("gig_connect_intro");
             // If the cached value is null, Gson returns null and the next line throws, which the
             // catch also handles. Only successfully parsed content is marked as not default.
             obj=new Gson().fromJson(cachedParams.getValue(), GigConnectIntroRemote.class);
            obj.set_isDefault(false);
        } catch (Exception e) {
              // Fall back to the default intro when the cached value is missing or unreadable
              obj = new GigConnectIntroRemote();

         }
        gigConnectIntro = obj;
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false". For example,
        // "True" or "1" yields null, which makes the next line fall back to R.bool.show_belsaro.
        Boolean showBelsaroConfig = StringsKt.toBooleanStrictOrNull( this.remoteConfig.getValue("show_belsaro"));
        showBelsaro = showBelsaroConfig!=null?showBelsaroConfig:res.getBoolean(R.bool.show_belsaro);
        Boolean showIntroConfig=StringsKt.toBooleanStrictOrNull(this.remoteConfig.getValue("belsaro_intro_enabled"));
        // Same precedence as showBelsaro: the remote flag wins, with the resource boolean as
        // fallback.
        showIntro=showIntroConfig!=null?showIntroConfig:res.getBoolean(R.bool.show_intro);
    }
}
