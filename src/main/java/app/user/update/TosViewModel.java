package app.user.update;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.driver.SessionStore;
import app.registration.RegistrationTracker;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.AuthRegisTOSRemote;
import com.lanletor.coremodule.db.AuthTOSUpdateRemote;

import io.reactivex.disposables.CompositeDisposable;

import navigation.RemoteConfigSource;

import app.tos.TosRepository;

/**
 * The terms screen's state: the texts its binding shows (title in userName, then the sub title and
 * the agree text), the loading flag of the accept request, and the remote texts of the two terms
 * screens (updated terms, registration), each falling back to its defaults.
 */
public final class TosViewModel {
    public final SessionStore userManager;
    public final Resources resources;
    public final TosNavigator tosNavigator;
    public final TosRepository tosRepository;
    public final RegistrationTracker analytics;
    public final RemoteConfigSource remoteConfig;
    public final AuthTOSUpdateRemote tosUpdateRemote;
    public final AuthRegisTOSRemote tosRegisRemote;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> userName = new MutableLiveData<>();
    public final MutableLiveData<String> secondText = new MutableLiveData<>();
    public final MutableLiveData<String> thirdText = new MutableLiveData<>();
    public final MutableLiveData<String> buttonTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public TosViewModel(SessionStore userManager, Resources resources, TosNavigator tosNavigator, TosRepository tosRepository,
                        RegistrationTracker analytics, RemoteConfigSource remoteConfig) {
        this.userManager = userManager;
        this.resources = resources;
        this.tosNavigator = tosNavigator;
        this.tosRepository = tosRepository;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
        AuthTOSUpdateRemote update;
        try {
            update = new Gson().fromJson(remoteConfig.getCachedParams("tos_updated").getValue(), AuthTOSUpdateRemote.class);
            update.set_isDefault(false);
        } catch (Exception e) {
            update = new AuthTOSUpdateRemote();
        }
        this.tosUpdateRemote = update;
        AuthRegisTOSRemote registration;
        try {
            registration = new Gson().fromJson(remoteConfig.getCachedParams("auth_registration_tos").getValue(), AuthRegisTOSRemote.class);
            registration.set_isDefault(false);
        } catch (Exception e) {
            registration = new AuthRegisTOSRemote();
        }
        this.tosRegisRemote = registration;
    }

    /**
     * Called as the dialog is destroyed. The accept request is left to its answer: the dialog closes
     * as the request is sent (TosNavigator.onRequiresTos), and the answer sets the user's terms flag.
     */
    public final void onDestroyed() {
    }
}
