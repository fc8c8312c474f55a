/*
 * Turns bitmaps into bordered rounded images and loads item logos and URL images into image views
 * through Glide. roundCorners draws in two passes onto new ARGB_8888 bitmaps and only reads its
 * input. loadPartnerLogo hands a link item's logo URL and name to loadItemLogo. loadItemLogo
 * either loads that URL or, when it is null, paints an initials placeholder and loads that bitmap
 * instead, handing both results to a BitmapTarget with the line width and grey color. loadUrl
 * loads a drawable straight into the view and reports the outcome through optional callbacks.
 */
package app.forms2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ixlatec.LinkItemSearchResponse;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import textutils.InitialsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import kotlin.Unit;

public final class ImageUtils {
  /**
   * Clips the bitmap to a rounded shape and rings it with _strokeColor. Example with a 100×100
   * bitmap, stroke 2 and null radius: the inner shape is (2,2,98,98) with corner 48, a circle of
   * diameter 96. The outer shape is the full bitmap with corner 50, a circle of diameter 100, so a
   * 2-pixel ring of stroke color shows between them. With radius 8 on a density-2 screen the
   * corners are 8 inside and 10 outside.
   */
  public static final Bitmap roundCorners(Bitmap bitmap, float _strokeWidth, Float radius, int _strokeColor) {
    Intrinsics.checkNotNullParameter(bitmap, "<this>");
    float inset;
    float outerCornerRadius;
    Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    float im_size = bitmap.getWidth() - 2 * _strokeWidth;
    float density = Resources.getSystem().getDisplayMetrics().density;
    // A null radius makes the inner corner half the inner width. The inner rectangle's height is
    // also taken from the width, so on a square bitmap the shape becomes a circle.
    if (radius != null) {
      inset = radius.floatValue();
    } else {
      inset = im_size / 2;
    }
    // The outer corner is the given radius plus one density unit, or half the full width when no
    // radius is given.
    if (radius != null) {
      outerCornerRadius = radius.floatValue() + density;
    } else {
      outerCornerRadius = bitmap.getWidth() / 2f;
    }

    Paint paint = new Paint();
    Canvas canvas2 = new Canvas(outputBitmap);
    paint.setAntiAlias(true);
    paint.setXfermode(null);
    paint.setStyle(Paint.Style.FILL);

    RectF rectF = new RectF(_strokeWidth, _strokeWidth, bitmap.getWidth() - _strokeWidth, bitmap.getWidth() - _strokeWidth);
    canvas2.drawRoundRect(rectF, inset, inset, paint);
    // SRC_IN keeps the bitmap only where the rounded shape was just drawn, so everything outside
    // that shape stays transparent.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    inset = (float) Math.floor(_strokeWidth);
    canvas2.drawBitmap(bitmap, null, new RectF(inset, inset, bitmap.getWidth() - inset, bitmap.getWidth() - inset), paint);
    // DST_OVER paints the stroke color only behind pixels already present, which fills the
    // transparent margin and corners and leaves the clipped image on top.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));


    paint.setStyle(Paint.Style.FILL);
    paint.setColor(_strokeColor);
    canvas2.drawRect(new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight()), paint);
    // Second pass: the now fully colored square is clipped again, this time to the outer rounded
    // shape, so the outer corners of the border become transparent.
    Bitmap newNewBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Paint newPaint = new Paint();
    Canvas newCanvas = new Canvas(newNewBitmap);
    newPaint.setAntiAlias(true);
    newPaint.setXfermode(null);
    newPaint.setStyle(Paint.Style.FILL);

    RectF outerRectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());

    newCanvas.drawRoundRect(outerRectF, outerCornerRadius, outerCornerRadius, newPaint);

    newPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

    newCanvas.drawBitmap(outputBitmap, 0.0f, 0.0f, newPaint);

    Intrinsics.checkNotNullExpressionValue(newNewBitmap, "newNewBitmap");
    return newNewBitmap;
  }

  /**
   * Fails fast when linkItem is null; imageView is passed on without a check.
   */
  public static final void loadPartnerLogo(ImageView imageView, LinkItemSearchResponse.LinkItem linkItem, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
    Intrinsics.checkNotNullParameter(linkItem, "dataPartner");
    loadItemLogo(imageView, linkItem.getLogoUrl(), linkItem.getName(), onSuccess, onFailure);
  }

  public static final void loadItemLogo(ImageView imageView, String logoUrl, String itemName, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
    Object model;
    Intrinsics.checkNotNullParameter(itemName, "itemName");
    float logoSize = imageView.getContext().getResources().getDimension(com.belsaro.R.dimen.arg_itemLogo);
    String initialsOf = InitialsKt.initials(itemName);
    float lineWidth = imageView.getContext().getResources().getDimension(com.belsaro.R.dimen.arg_line);
    int color = ContextCompat.getColor(imageView.getContext(), com.belsaro.R.color.arg_colorGrey5);
    com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(imageView.getContext()).asBitmap();
    if (logoUrl == null) {
      // No logo: draw the item's initials inside a ringed circle as placeholder
      Context context = imageView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // The bitmap size is the dimension truncated to whole pixels, while center keeps the
      // unrounded value.
      int size = (int) logoSize;
      Bitmap placeholder = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      float borderWidth = context.getResources().getDimension(com.belsaro.R.dimen.arg_thickBorder);
      float center = logoSize / 2;
      float innerBorderRadius = context.getResources().getDimension(com.belsaro.R.dimen.arg_itemPlaceholderInnerBorder);
      Paint paint = new Paint();
      Canvas canvas = new Canvas(placeholder);
      canvas.drawColor(Color.WHITE);
      canvas.drawColor(ContextCompat.getColor(context, com.belsaro.R.color.arg_colorGrey5));
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(context.getResources().getDimension(com.belsaro.R.dimen.arg_itemPlaceholderText));
      paint.setTypeface(ResourcesCompat.getFont(context, com.belsaro.R.font.arg_circular_medium));
      paint.setColor(ContextCompat.getColor(context, com.belsaro.R.color.arg_colorGrey20));
      // The baseline centers the glyph box vertically. With ascent -30 and descent 8, the box is
      // 38 high and the baseline sits at center + 19 - 8, which is center + 11.
      canvas.drawText(initialsOf, center, (center + ((paint.descent() - paint.ascent()) / 2)) - paint.descent(), paint);
      paint.setXfermode(null);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(ContextCompat.getColor(context, com.belsaro.R.color.arg_colorGrey10));
      paint.setStrokeWidth(borderWidth);
      canvas.drawCircle(center, center, innerBorderRadius, paint);
      Intrinsics.checkNotNullExpressionValue(placeholder, "result");
      model = placeholder;
    } else {
      model = logoUrl;
    }
    // Glide's model is either the painted placeholder Bitmap or the URL string. Both paths go
    // through the same asBitmap builder and into the same BitmapTarget.
    com.bumptech.glide.RequestBuilder<Bitmap> request = builder.load(model);
    request.into(new BitmapTarget(imageView, onSuccess, onFailure, lineWidth, color));
  }

  public static final void loadUrl(String url, AppCompatImageView appCompatImageView, Function1<? super Drawable, Unit> onReady, Function0<Unit> onFailed) {
    Intrinsics.checkNotNullParameter(url, "url");
    // Both listener methods return false, so after the callbacks run, Glide still applies its
    // normal handling of the result to the image view. Either callback may be null and is then
    // skipped.
    com.bumptech.glide.Glide.with(appCompatImageView).load(url).listener(new RequestListener<Drawable>() {
      @Override
      public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        Function1<? super Drawable, Unit> callback = onReady;
        if (callback != null) {
          callback.invoke(drawable);
        }
        return false;
      }

      @Override
      public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Function0<Unit> callback = onFailed;
        if (callback != null) {
          callback.invoke();
        }
        return false;
      }
    }).into(appCompatImageView);
  }
}
