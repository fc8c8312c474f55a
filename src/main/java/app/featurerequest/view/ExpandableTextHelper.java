/*
 * Renders a TextView's text so that texts of 170 characters or more get a colored, clickable
 * toggle: collapsed shows the first 170 characters, an ellipsis and the see-more label, and
 * expanded shows the full text and the see-less label. A click calls setExpandableText again with
 * the state flipped and then runs the optional callback, so each click rebuilds the whole label.
 * NoUnderlineSpan provides the click target without an underline. Texts shorter than 170
 * characters are shown as they are, with no toggle.
 */
package app.featurerequest.view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import ads.StringUtils;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.Instabug;

public final class ExpandableTextHelper {
    public static void setExpandableText(final TextView textView, final String text, final String seeMore, final String seeLess, final boolean collapsed, final Runnable onToggle) {
        // Only the first call stores the view's existing text as its tag; later calls leave the
        // tag alone.
        if (textView.getTag() == null)
            textView.setTag(textView.getText());
        final int size = 170;

        if (text.length() < size) {
            HeapInternal.suppress_android_widget_TextView_setText(textView, text);
        } else {
            if (collapsed) {
                // For a 200-character text and a seeMore of "See more", the label is 170 + 4 + 8 =
                // 182 characters long, and both spans cover positions 174 to 182.
                String newLabel = text.substring(0, size) + "... " + seeMore;
                Spannable span = new SpannableStringBuilder(newLabel);
                span.setSpan(new ForegroundColorSpan(Instabug.getPrimaryColor()), newLabel.length() - seeMore.length(), newLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new NoUnderlineSpan() {
                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
                        // Redraws in the opposite state before the callback runs, so the callback
                        // sees the new text.
                        ExpandableTextHelper.setExpandableText(textView, text, seeMore, seeLess, !collapsed, onToggle);
                        if (onToggle != null) {
                            onToggle.run();
                        }
                    }
                }, newLabel.length() - seeMore.length(), newLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                HeapInternal.suppress_android_widget_TextView_setText(textView, span);
            } else {
                // The span offsets below assume the joined label ends with seeLess.
                String newLabelCollapsed = StringUtils.concatThree(text, " ", seeLess);
                Spannable span = new SpannableStringBuilder(newLabelCollapsed);
                span.setSpan(new ForegroundColorSpan(Instabug.getPrimaryColor()), newLabelCollapsed.length() - seeLess.length(), newLabelCollapsed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new NoUnderlineSpan() {
                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
                        ExpandableTextHelper.setExpandableText(textView, text, seeMore, seeLess, !collapsed, onToggle);
                        if (onToggle != null) {
                            onToggle.run();
                        }
                    }
                }, newLabelCollapsed.length() - seeLess.length(), newLabelCollapsed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                HeapInternal.suppress_android_widget_TextView_setText(textView, span);
            }

            // The ClickableSpan needs this to receive taps; shorter texts skip it.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Does not call the base method, so the base link styling is not applied and the text has no
     * underline.
     */
    public abstract static class NoUnderlineSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
