package preview;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

import java.io.File;

import bgc.frontlicense.TaskCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * View model of the background check's photo preview: the photo shown (photoUri), whether its
 * upload is running (isLoading), and the repository the photo is uploaded through.
 */
public final class PreviewViewModel {

    public final BgcNavigator navigator;
    public final Object dispatchers;
    public final BitmapStorage bitmapStorage;
    public final BgcRepository repository;
    public final Object analytics;

    /** The photo being previewed; set before its upload starts. */
    public final MutableLiveData<Uri> photoUri = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /** Posted when the preview's close image is tapped; the screen observing it decides what closing does. */
    public final MutableLiveData<Unit> closeEvent = new MutableLiveData<>();
    /** What the preview's action button does. */
    public final Actions actions = new Actions();

    public PreviewViewModel(BgcNavigator navigator, Object dispatchers, BitmapStorage bitmapStorage, BgcRepository repository, Object analytics) {
        this.navigator = navigator;
        this.dispatchers = dispatchers;
        this.bitmapStorage = bitmapStorage;
        this.repository = repository;
        this.analytics = analytics;
    }

    public final class Actions {

        /**
         * Uploads the previewed photo as the licence front, loading while it runs; once it is
         * stored the back of the licence comes next. Without a photo the tap does nothing; a failed
         * upload only ends the loading, so the button can be tapped again.
         */
        public final void confirm() {
            Uri uri = photoUri.getValue();
            if (uri == null || uri.getPath() == null) {
                return;
            }
            Single.just(new File(uri.getPath()))
                    .flatMap(file -> (Single<String>) new TaskCallback(PreviewViewModel.this, 0).apply(file))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> isLoading.postValue(true))
                    .doFinally(() -> isLoading.postValue(false))
                    .subscribe(fileId -> navigator.showBackLicense(), error -> { });
        }
    }
}
