package images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function0;

/**
 * The image list's Glide target: puts the loaded bitmap into the item's image view and runs the
 * ready callback (which hides the progress bar), or the failure callback when the load fails.
 */
public final class CallbackImageTarget extends CustomViewTarget<ImageView, Bitmap> {
    public final Function0<?> onReady;
    public final Function0<?> onFailed;
    /** Whether the list's items can be picked; kept with the target as the adapter hands it over. */
    public final boolean selectable;

    public CallbackImageTarget(ImageView view, Function0<?> onReady, Function0<?> onFailed, boolean selectable) {
        super(view);
        this.onReady = onReady;
        this.onFailed = onFailed;
        this.selectable = selectable;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.view.setImageBitmap(resource);
        this.onReady.invoke();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.onFailed.invoke();
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        this.view.setImageDrawable(placeholder);
    }
}
