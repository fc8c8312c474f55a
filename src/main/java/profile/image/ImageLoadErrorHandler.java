/*
 * Failure callback for an image preview load that logs the Throwable's message under the
 * ProfileImage tag and shows an error toast through the view model's messenger.
 */
package profile.image;

import android.util.Log;

import app.ui.widget.ToastNotifier;

import com.lanletor.hyrecarandroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadErrorHandler extends Lambda implements Function1 {
    public final ProfileImageViewModel viewModel;

    public ImageLoadErrorHandler(ProfileImageViewModel profileImageViewModel) {
        super(1);
        this.viewModel = profileImageViewModel;
    }

    @Override // Function1
    public final Object invoke(Object it) {
        String string;
        Throwable it2 = (Throwable) it;
        Log.e("ProfileImage", "Load image preview error: " + it2.getMessage());
        ToastNotifier toastNotifier = this.viewModel.messenger;
        String message = it2.getMessage();
        // A Throwable can have a null message. The log line then reads "Load image preview error:
        // null" and the toast shows the generic some_thing_went_wrong string from resources.
        if (message != null) {
            string = message;
        } else {
            string = this.viewModel.resources.getString(R.string.some_thing_went_wrong);
        }
        toastNotifier.showError(string);
        return Unit.INSTANCE;
    }
}
