/*
 * Builds a small RelativeLayout with a rounded, colored background, an optional text caption and
 * an image view placed to the caption's right. The size of the appearance's images list decides
 * the image. Two or more images become frames of an AnimationDrawable set as the image view's
 * background, exactly one is set as its drawable, and none leaves it empty. The animation is kept
 * in a field so that onAttachedToWindow can start it when the view is attached to a window.
 */
package ads2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A rounded frame showing an optional caption and one image or an animation of several.
 */
public final class FramedImageView extends RelativeLayout {

    public AnimationDrawable frameAnimation;
    /**
     * The eight values are the x and y radius of each of the four corners, here 5 pixels for all
     * of them.
     */
    public static final float[] CORNER_RADII = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};

    public FramedImageView(Context context, ImageAppearance appearance, RelativeLayout.LayoutParams bounds) {
        super(context);
        // A null appearance fails here, before any view is built.
        Objects.requireNonNull(appearance, "null reference");
        // No inset and no inner radii are passed, so the shape is a filled rounded rectangle.
        ShapeDrawable fancyBox = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
        fancyBox.getPaint().setColor(appearance.backgroundColor);
        setLayoutParams(bounds);
        internal.ViewHelper it = runtime.AdServices.instance.viewHelper;
        setBackground(fancyBox);
        // -2 is WRAP_CONTENT, so both the caption and the image size themselves to their content.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-2, -2);
        // The caption is built only for non-empty text; with null or empty text the image gets no
        // right-of rule and sits at the layout's top left.
        if (!TextUtils.isEmpty(appearance.text)) {
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
            TextView caption = new TextView(context);
            caption.setLayoutParams(textParams);
            // The fixed id lets the image's layout rule below refer to the caption.
            int viewId = 1195835393;
            caption.setId(viewId);
            Typeface adFont = Typeface.DEFAULT;
            caption.setTypeface(adFont);
            HeapInternal.suppress_android_widget_TextView_setText(caption, appearance.text);
            caption.setTextColor(appearance.textColor);
            caption.setTextSize(appearance.textSize);
            DisplayUtil metrics = AdClientRegistry.instance.displayUtil;
            // Gives 4 dp of horizontal padding on both sides, converted to pixels for this
            // context's density, and no vertical padding.
            int padding = DisplayUtil.dpToPx(context, 4);
            caption.setPadding(padding, 0, DisplayUtil.dpToPx(context, 4), 0);
            addView(caption);
            // Rule 1 is RelativeLayout.RIGHT_OF, which places the image to the right of the
            // caption.
            imageParams.addRule(1, caption.getId());
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(imageParams);
        imageView.setId(1195835394);
        ArrayList<NativeImage> images = appearance.images;
        // With two or more images, each drawable that can be unwrapped becomes a frame shown for
        // frameDuration. One that fails is logged and skipped, so the animation can end up with
        // fewer frames than there are images.
        if (images != null && images.size() > 1) {
            this.frameAnimation = new AnimationDrawable();

            for (NativeImage image : images) {
                try {
                    Drawable d = (Drawable) dynamic.WrapperUtil.unwrap(image.getWrappedDrawable());
                    this.frameAnimation.addFrame(d, appearance.frameDuration);
                } catch (Exception dev) {
                    util.AdLog.logError("Error while getting drawable.", dev);
                }
            }
            internal.ViewHelper blockTracker = runtime.AdServices.instance.viewHelper;
            // The animation is set as the background, not as the image drawable, and runs only
            // after onAttachedToWindow starts it.
            imageView.setBackground(this.frameAnimation);
        } else if (images != null && images.size() == 1) {
            try {
                Drawable drawable = (Drawable) dynamic.WrapperUtil.unwrap(images.get(0).getWrappedDrawable());
                imageView.setImageDrawable(drawable);
            } catch (Exception unnecessary) {
                util.AdLog.logError("Error while getting drawable.", unnecessary);
            }
        }
        addView(imageView);
    }

    @Override
    public final void onAttachedToWindow() {
         // frameAnimation is set only for appearances with several images, so a single image skips
         // the start.
         if (this.frameAnimation != null) {
            this.frameAnimation.start();
        }
        super.onAttachedToWindow();
    }
}
