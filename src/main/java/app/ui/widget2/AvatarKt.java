/*
 * Loads an avatar into an ImageView through Glide as a circular bitmap with a coloured ring. A
 * spinning progress ring is the placeholder while loading. When no image source is given, a square
 * bitmap with the name drawn in its centre is generated and loaded instead. The custom target then
 * masks whatever bitmap arrives into a circle of diameter size and strokes its outline.
 */
package app.ui.widget2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class AvatarKt {

    /**
     * size is the avatar's side in pixels and also the circle's diameter; strokeWidth is used both
     * for the spinner and for the ring, while color applies only to the ring.
     */
    public static final <T> void drawAvatar(ImageView imageView, T obj, float size, String name, float fontSize, float strokeWidth, int color) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(imageView.getContext());
        Paint.Cap cap = Paint.Cap.BUTT;
        progressDrawable.setStrokeCap(cap);
        progressDrawable.setStrokeWidth(strokeWidth);
        int[] colors = new int[1];
        Context context = imageView.getContext();
        int arg_colorBlue60 = com.belsaro.R.color.arg_colorBlue60;
        colors[0] = ContextCompat.getColor(context, arg_colorBlue60);
        progressDrawable.setColorSchemeColors(colors);
        progressDrawable.start();
        // The spinner is the placeholder for every load, including the generated bitmap.
        RequestBuilder<Bitmap> requestBuilder = (RequestBuilder) Glide.with(imageView.getContext()).asBitmap().placeholder(progressDrawable);
        if (obj == null) {
            // No image given: draw the name centred on a plain background
            int bitmapSize = (int) size;
            // The float size is truncated, so 96.7 becomes a 96 by 96 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            obj = (T) bitmap;
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawColor(ContextCompat.getColor(imageView.getContext(), com.belsaro.R.color.arg_colorBlue10));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(fontSize);
            paint.setTypeface(ResourcesCompat.getFont(imageView.getContext(), com.belsaro.R.font.arg_circular_regular));
            paint.setColor(ContextCompat.getColor(imageView.getContext(), arg_colorBlue60));
            float center = size / 2;
            // The baseline sits 0.32 of the font size below the centre so the glyphs look
            // vertically centred; with size 96 and fontSize 40 the text is drawn at x 48 with its
            // baseline at y 60.8.
            canvas.drawText(name, center, fontSize * 0.32F + center, paint);
            Intrinsics.checkNotNullExpressionValue(obj, "result");
        }
        RequestBuilder<Bitmap> requestBuilder2 = requestBuilder.load(obj);
        requestBuilder2.into(new BitmapImageViewTarget(imageView) {
            @Override
            protected final void setResource(Bitmap bitmap) {
                ImageView view = imageView;
                BitmapDrawable drawable = null;
                if (bitmap != null) {
                    Resources resources = view.getResources();
                    // A corner radius of half the side turns the rounded rect into a full circle,
                    // for example 48 for size 96.
                    float radius = size / 2.0f;
                    // Crop to a circle and draw a border around it
                    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setXfermode(null);
                    paint.setColor(Color.BLACK);
                    paint.setStyle(Paint.Style.FILL);
                    // This black disc serves only as the mask; its colour never shows because
                    // SRC_IN below keeps source pixels only where the disc is opaque.
                    canvas.drawRoundRect(new RectF(0f, 0f, size, size), radius, radius, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, null, new RectF(0f, 0f, size, size), paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(color);
                    paint.setStrokeWidth(strokeWidth);
                    // Back to normal blending so the ring is painted over the cropped image
                    // instead of being masked.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                    canvas.drawRoundRect(new RectF(0f, 0f, size, size), radius, radius, paint);
                    Intrinsics.checkNotNullExpressionValue(output, "createBitmap(\n        wi\u2026us, this)\n        }\n    }");
                    drawable = new BitmapDrawable(resources, output);
                }
                // A null bitmap clears the view's image.
                view.setImageDrawable(drawable);
            }
        });
    }
}
