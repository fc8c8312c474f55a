/*
 * Builds a text bubble view by inflating a layout whose root holds a RotationLayout with a text
 * view inside it. The root gets a white BubbleDrawable background and padding that matches the
 * drawable. The text appearance is set only when the text view is found.
 */
package ui.map.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;
import com.lanletor.hyrecarandroid.R;

/**
 * A speech-bubble background around a {@link TextView}.
 */
public final class MarkerBubble {

    public ViewGroup root;
    public RotationLayout rotationLayout;
    public TextView textView;
    public BubbleDrawable bubbleDrawable;

    public MarkerBubble(Context context) {
        this.bubbleDrawable =  new BubbleDrawable(context);
        // Inflated without a parent. The root must be a ViewGroup whose first child is a
        // RotationLayout, otherwise the casts fail.
        root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        rotationLayout = (RotationLayout) root.getChildAt(0);
        textView = (TextView) rotationLayout.findViewById(R.id.amu_text);

        // This local is the same drawable as the field, so setting its color changes the
        // background's color.
        BubbleDrawable bubbleDrawable = this.bubbleDrawable;
        bubbleDrawable.color = Color.WHITE;
        applyBackground(bubbleDrawable);

        if (textView != null) {
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    public void applyBackground(Drawable backgroundDrawable) {
        // Example: if getPadding fills left 10 and top 5, the root gets left padding 10 and top
        // padding 5, which insets its content by the drawable's own padding. A null drawable
        // clears the background and sets all padding to 0.
        root.setBackgroundDrawable(backgroundDrawable);

        // Use the bubble drawable as a guide for padding.
        if (backgroundDrawable != null) {
            Rect paddingRect = new Rect();
            backgroundDrawable.getPadding(paddingRect);
            root.setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
        } else {
            root.setPadding(0, 0, 0, 0);
        }
    }
}
