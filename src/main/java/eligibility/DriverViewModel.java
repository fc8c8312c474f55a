package eligibility;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.BgcIntroRemote;
import com.lanletor.coremodule.db.CachedRCParams;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import app.driver.SessionStore;

import io.reactivex.disposables.CompositeDisposable;

import navigation.RemoteConfigSource;

/**
 * View model of the background check intro: the intro texts from the cached "bgc_intro" remote
 * value (the built-in defaults when it is missing or unreadable), and the repository and navigator
 * the intro's buttons use. Subscriptions started for the screen are disposed with it.
 */
public final class DriverViewModel extends ViewModel {
    public final BgcRepository repository;
    public final BgcNavigator navigator;
    public final SessionStore userManager;
    public final RemoteConfigSource remoteConfig;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final BgcIntroRemote representative;

    public DriverViewModel(BgcRepository repository, BgcNavigator navigator, SessionStore userManager, RemoteConfigSource remoteConfig) {
        this.repository = repository;
        this.navigator = navigator;
        this.userManager = userManager;
        this.remoteConfig = remoteConfig;
        BgcIntroRemote remote;
        try {
            CachedRCParams cachedRc = remoteConfig.getCachedParams("bgc_intro");
            remote = new Gson().fromJson(cachedRc.getValue(), BgcIntroRemote.class);
            remote.set_isDefault(false);
        } catch (Exception e) {
            remote = new BgcIntroRemote();
        }
        this.representative = remote;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
