/*
 * Callback of arity one that turns a File into a file Uri with Uri.fromFile and publishes it on
 * the view model's imageUri, returning Unit.
 */
package profile.image;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageFileHandler extends Lambda implements Function1 {
    public final ProfileImageViewModel viewModel;

    public ImageFileHandler(ProfileImageViewModel profileImageViewModel) {
        super(1);
        this.viewModel = profileImageViewModel;
    }

    @Override // Function1
    public final Object invoke(Object file) {
        File it = (File) file;
        MutableLiveData<Uri> imageUri = this.viewModel.imageUri;
        Uri fromFile = Uri.fromFile(it);
        // setValue has to run on the main thread, so this callback must be invoked there.
        imageUri.setValue(fromFile);
        return Unit.INSTANCE;
    }
}
