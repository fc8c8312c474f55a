package preview;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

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

    public PreviewViewModel(BgcNavigator navigator, Object dispatchers, BitmapStorage bitmapStorage, BgcRepository repository, Object analytics) {
        this.navigator = navigator;
        this.dispatchers = dispatchers;
        this.bitmapStorage = bitmapStorage;
        this.repository = repository;
        this.analytics = analytics;
    }
}
