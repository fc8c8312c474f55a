package ssn;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.BgcSSNRemote;
import com.lanletor.coremodule.db.CachedRCParams;
import com.welvolin.bgc.data.BgcRepository;

import app.bgc.flow.FlowNavigator;
import app.driver.SessionStore;
import bgc.analytics.AppSettings;
import io.reactivex.disposables.CompositeDisposable;
import navigation.RemoteConfigSource;

/**
 * State of the background check's SSN step (fragment_ssn, SsnFragmentBinding): the entered number,
 * the screen texts from the cached "bgc_ssn" remote value (built-in defaults when it is missing or
 * unreadable), the submit button's and loading flags, and what the submit goes through.
 */
public final class SsnViewModel {
    public final FlowNavigator navigator;
    public final BgcRepository bgcRepository;
    public final AppSettings tracker;
    public final SessionStore userStore;
    public final RemoteConfigSource remoteConfig;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final BgcSSNRemote ssnRemote;
    /** The number as entered (spaces are taken out when it is submitted). */
    public String ssnNumber;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> buttonVisible = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(Boolean.FALSE);
    /** The message of a failed submit. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /** Whether the check is submitted from this step (a free check): the form's own submit button shows. */
    public final MutableLiveData<Boolean> submitNow = new MutableLiveData<>(Boolean.FALSE);
    /** Set when the number is kept and the flow goes on to the checkout. */
    public final MutableLiveData<Unit> navigationEvent = new MutableLiveData<>();

    public SsnViewModel(FlowNavigator navigator, BgcRepository bgcRepository, AppSettings tracker, SessionStore userStore, RemoteConfigSource remoteConfig) {
        this.navigator = navigator;
        this.bgcRepository = bgcRepository;
        this.tracker = tracker;
        this.userStore = userStore;
        this.remoteConfig = remoteConfig;
        BgcSSNRemote remote;
        try {
            CachedRCParams cachedRc = remoteConfig.getCachedParams("bgc_ssn");
            remote = new Gson().fromJson(cachedRc.getValue(), BgcSSNRemote.class);
            remote.set_isDefault(false);
        } catch (Exception e) {
            remote = new BgcSSNRemote();
        }
        this.ssnRemote = remote;
    }

    /** "Save for later": the flow closes; the check can be started again from its entry. */
    public final void onSaveForLaterClick() {
        navigator.close();
    }

    /** The action button: the number (without spaces) is kept for the submission and the flow goes on. */
    public final void onContinueClick() {
        if (ssnNumber == null || !Boolean.TRUE.equals(buttonEnabled.getValue())) {
            return;
        }
        bgcRepository.setSsn(ssnNumber.replace(" ", ""));
        navigationEvent.setValue(Unit.INSTANCE);
    }
}
