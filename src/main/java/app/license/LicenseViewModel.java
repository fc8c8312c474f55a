package app.license;

import androidx.lifecycle.MutableLiveData;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * State of the selfie step that submits the license photos: the back click, the loading and
 * submitting flags the screen's binding follows, the repository the submission goes through, and the
 * flow's navigator and analytics a refused submission goes to (app.bgc2.SubmitErrorHandler).
 */
public final class LicenseViewModel {
    public final BgcRepository repository;
    public final BgcNavigator navigator;
    public final AppSettings analytics;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Unit> backClicked = new MutableLiveData<>();
    /** The submission's answer (the license check's status), set when the submit succeeds. */
    public final MutableLiveData<String> submitted = new MutableLiveData<>();

    public LicenseViewModel(BgcRepository repository, BgcNavigator navigator, AppSettings analytics) {
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;
    }
}
