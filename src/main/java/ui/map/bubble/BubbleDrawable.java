/*
 * Draws a speech-bubble background from two drawable resources: the mask is painted and recolored
 * with color, then the shadow is painted over it. Bounds and padding are forwarded to the child
 * drawables, so the mask decides the padding a host view applies.
 */
package ui.map.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lanletor.hyrecarandroid.R;

import androidx.core.content.ContextCompat;

public final class BubbleDrawable extends Drawable {

    public final Drawable mask;
    public final Drawable shadow;

    public BubbleDrawable(Context context) {
        mask = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        shadow = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    /** The color of the speech bubble. */
    public int color = Color.WHITE;

    @Override public void draw(Canvas canvas) {
        // Draw the mask, then tint it with the bubble's color.
        mask.draw(canvas);
        // SRC_IN keeps the alpha already on the canvas and replaces its color, so the fill appears
        // only where the mask left pixels.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);

        // Now draw the shadow.
        shadow.draw(canvas);
    }

    @Override public void setAlpha(int i) {
        // Alpha and color filters are not supported; the color field is the only way to change the
        // look.
        throw new UnsupportedOperationException();
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Applies the same bounds to both child drawables without calling super, so draw uses the
     * children's bounds.
     */
    @Override public void setBounds(int left, int top, int right, int bottom) {
        mask.setBounds(left, top, right, bottom);
        shadow.setBounds(left, top, right, bottom);
    }

    @Override public void setBounds(Rect bounds) {
        mask.setBounds(bounds);
        shadow.setBounds(bounds);
    }

    @Override public boolean getPadding(Rect padding) {
        // Padding comes only from the mask; the shadow's padding is not considered.
        return mask.getPadding(padding);
    }
}
