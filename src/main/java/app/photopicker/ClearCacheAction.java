/*
 * Kotlin zero-argument function object that, when invoked, empties the cache held by the given
 * upload-images fragment's view model and returns Unit.
 */
package app.photopicker;

import com.welvolin.cynodor.uploadimages.views.UploadImagesFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearCacheAction extends Lambda implements Function0 {
    public final UploadImagesFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().cache.clear();
        return Unit.INSTANCE;
    }

    public ClearCacheAction(UploadImagesFragment uploadImagesFragment) {
        // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments.
        super(0);
        this.fragment = uploadImagesFragment;
    }
}
