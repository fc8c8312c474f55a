package ui.map.bubble;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that measures itself as a square and centers its content within it.
 */
public final class RotatedTextView extends AppCompatTextView {

    public int offsetX = 0;
    public int offsetY = 0;

    public RotatedTextView(Context context) {
        super(context);
    }

    @Override public void draw(Canvas canvas) {
        // Shifts drawing by half the added side length, so the original content is centered in the
        // square.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    /**
     * Example: measured 100x40 gives a 100x100 square with offsetY 60, so content moves down 30.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int max = Math.max(measuredWidth, measuredHeight);

        if (measuredWidth > measuredHeight) {
            offsetX = 0;
            offsetY = measuredWidth - measuredHeight;
        } else {
            offsetX = measuredHeight - measuredWidth;
            offsetY = 0;
        }

        // Use the larger side for both dimensions.
        setMeasuredDimension(max, max);
    }
}
