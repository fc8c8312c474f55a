package textstyle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lanletor.hyrecarandroid.R;

/**
 * Reads the font and the text style from XML attributes and applies the
 * text style to text as a span.
 */
public final class TextStyleAttributes {

    public final Typeface typeface;
    public StyleSpan styleSpan;

    /**
     * Creates the style attributes from XML attributes.
     *
     * @param context the Context this view is associated with.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     *                This value may be {@code null}.
     */
    public TextStyleAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        // Index 0 of this array is read below as the font asset path; the default style comes from
        // the salesforceFontStyle theme attribute.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.SalesforceTextView, R.attr.salesforceFontStyle, 0);
        // A separate array because textStyle is read from the view's attributes rather than the
        // styled set above.
        TypedArray taTextStyle = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textStyle});

        Typeface font;
        try {
            String fontPath = ta.getString(R.styleable.SalesforceTextView_salesforceFont);
            // A null or empty path leaves the typeface null instead of failing on asset lookup.
            font = fontPath != null && !fontPath.isEmpty()
                    ? Typeface.createFromAsset(context.getAssets(), fontPath) : null;

            TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.textStyle, value, true);

            // Falls back to Typeface.NORMAL when the attribute is absent.
            int textStyle = taTextStyle.getInt(0, Typeface.NORMAL);
            styleSpan = new StyleSpan(textStyle);
        } finally {
            // Both arrays are recycled even if font loading throws.
            ta.recycle();
            taTextStyle.recycle();
        }
        // Assigned after the try so the final field is set exactly once.
        typeface = font;
    }

    /**
     * Applies the style span to the whole text. Text that is not a Spannable
     * is wrapped first.
     *
     * @param text original text
     * @return the text with the span, or the original text if nothing was applied.
     */
    public CharSequence applySpan(CharSequence text) {
        // Empty or null text is returned as is, since a span over zero characters would add
        // nothing.
        if (styleSpan != null && text != null && text.length() >= 1) {
            // Non-spannable text is copied so the span can be attached without changing the
            // caller's object.
            Spannable spannable = (text instanceof Spannable) ? (Spannable) text :  new SpannableWrapper(text);
            // Exclusive flags keep text inserted at either edge outside the span.
            spannable.setSpan(styleSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;
        }

        return text;
    }

}
