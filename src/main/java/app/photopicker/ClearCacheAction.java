package app.photopicker;

import com.welvolin.cynodor.uploadimages.views.UploadImagesFragment;

import functions.Function0;

import lambda.LambdaBase;

import lang.Unit;

/**
 * Empties the view model's cache through the fragment, so it relies on the fragment's current view
 * model.
 */
public final class ClearCacheAction extends LambdaBase implements Function0 {
    public final UploadImagesFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().cache.clear();
        return Unit.INSTANCE;
    }

    public ClearCacheAction(UploadImagesFragment uploadImagesFragment) {
        super(0);
        this.fragment = uploadImagesFragment;
    }
}
