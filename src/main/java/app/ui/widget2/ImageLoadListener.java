package app.ui.widget2;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Publishes whether an image load succeeded; on success the loader still sets the drawable on its
 * target, while a failure is reported to the loader as handled here.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The loaded drawable is not used; only the success flag is published.
        loadingState.postValue(true);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadingState.postValue(Boolean.FALSE);
        return true;
    }

    public final MutableLiveData<Boolean> loadingState;

    public ImageLoadListener(MutableLiveData<Boolean> loadingState) {
        this.loadingState = loadingState;
    }
}
