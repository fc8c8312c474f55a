package app.ui.widget2;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import imageload.LoadCallback;

/**
 * Publishes whether an image load succeeded; returning true in both cases tells the loader the
 * event was handled here.
 */
public final class ImageLoadListener implements LoadCallback<Drawable> {

    @Override
    public final boolean onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        // The loaded drawable is not used; only the success flag is published.
        loadingState.postValue(true);
        return true;
    }

    @Override
    public final boolean onLoadFailed() {
        loadingState.postValue(Boolean.FALSE);
        return true;
    }

    public final MutableLiveData<Boolean> loadingState;

    public ImageLoadListener(MutableLiveData<Boolean> loadingState) {
        this.loadingState = loadingState;
    }
}
