/*
 * One-argument Kotlin function that takes a file path string, deletes that file from disk if it
 * exists, and returns Unit.
 */
package app.photopicker;

import com.welvolin.cynodor.uploadimages.views.UploadImagesFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

public final class DeleteFileHandler extends Lambda implements Function1 {
    public final UploadImagesFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "path");
        // Throws NullPointerException when the fragment's view model has no fileHelper, before any
        // file is touched.
        Objects.requireNonNull(this.fragment.getViewModel().fileHelper);
        File file2 = new File(str);
        // A path that does not exist is skipped, and the boolean from delete() is not read, so
        // Unit is returned whether or not deletion succeeds.
        if (file2.exists()) {
            file2.delete();
        }
        return Unit.INSTANCE;
    }

    public DeleteFileHandler(UploadImagesFragment uploadImagesFragment) {
        super(1);
        this.fragment = uploadImagesFragment;
    }
}
