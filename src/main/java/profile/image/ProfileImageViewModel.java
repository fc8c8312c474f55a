/*
 * Holds the state shared by the profile image callbacks, each of which is built with this object
 * and reads or writes its fields. ImageFileHandler sets imageUri, and RemoteImageHandler and
 * ProfileInsErrorHandler set profileImageData. ImageLoadErrorHandler uses messenger and resources
 * to report errors, and ProfileErrorHandler and VerificationDocumentHandler report through
 * profileStore.
 */
package profile.image;

import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.navigation3.AppRouter;
import app.ui.widget.ToastNotifier;

import analytics.upload.Analytics;

import com.welvolin.bgc.frontlicense.BitmapStorage;
import com.welvolin.zalrivel.model.ProfileImageInsRemote;

import io.reactivex.disposables.CompositeDisposable;

import zalrivel.upload.MissingDocsSource;

import navigation.RemoteConfigSource;

public final class ProfileImageViewModel {
    public final BitmapStorage bitmapStorage;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Uri> imageUri;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Named documentRepository although its type is AppRouter; VerificationDocumentHandler opens
     * the thank-you screen through it after an upload.
     */
    public final AppRouter documentRepository;
    public final MissingDocsSource profileApi;

    public final ToastNotifier messenger;
    public final RemoteConfigSource keyValueStore;
    public final MutableLiveData<ProfileImageInsRemote> profileImageData;

    /**
     * Receives trackDocumentUploaded and trackAdditionalDocumentationFailed from the handler
     * callbacks.
     */
    public final Analytics profileStore;

    public final Resources resources;

    public ProfileImageViewModel(Resources resources, AppRouter verificationDocomentRepository,
                                 MissingDocsSource profileApi, ToastNotifier messenger,
                                 Analytics profileStore, RemoteConfigSource keyValueStore,
                                 BitmapStorage bitmapStorage) {
        this.resources = resources;
        this.documentRepository = verificationDocomentRepository;
        this.profileApi = profileApi;
        this.messenger = messenger;
        this.profileStore = profileStore;
        this.keyValueStore = keyValueStore;
        this.bitmapStorage = bitmapStorage;
        // All four LiveData start with no value, so observers see null until a callback sets one.
        // Because the callbacks use setValue, they must run on the main thread.
        this.profileImageData = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.imageUri = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
    }
}
