package app.license;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.bgc.data.BgcRepository;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * State of the selfie step that submits the license photos: the back click, the loading and
 * submitting flags the screen's binding follows, and the repository the submission goes through.
 */
public final class LicenseViewModel {
    public final BgcRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Unit> backClicked = new MutableLiveData<>();
    /** The submission's answer (the license check's status), set when the submit succeeds. */
    public final MutableLiveData<String> submitted = new MutableLiveData<>();
    /** The message of a failed submit. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public LicenseViewModel(BgcRepository repository) {
        this.repository = repository;
    }
}
