/*
 * Wraps any CharSequence in a SpannableString made at construction. Every CharSequence, GetChars
 * and Spannable call is forwarded to that inner object, so plain text can take spans.
 */
package textstyle;

import android.text.GetChars;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Spannable that delegates to a SpannableString copy of the given text.
 */
public final class SpannableWrapper implements CharSequence, GetChars, Spannable{
    /**
     * The field is public and not final. Reassigning it changes what every forwarded call reads.
     */
    public SpannableString spannable;

    public SpannableWrapper(CharSequence text) {
        // The SpannableString copies the characters, and also the spans if text is Spanned. Later
        // changes to the original text are not seen here.
        this.spannable = new SpannableString(text);
    }

    public final char charAt(int index) {
        return spannable.charAt(index);
    }

    /**
     * Equality and the hash code both come from the inner SpannableString, so the two stay
     * consistent with each other.
     */
    public final boolean equals(Object object) {
        return spannable.equals(object);
    }

    public final void getChars(int start, int end, char[] dest, int destOff) {
        spannable.getChars(start, end, dest, destOff);
    }

    public final int getSpanEnd(Object what) {
        return spannable.getSpanEnd(what);
    }

    public final int getSpanFlags(Object what) {
        return spannable.getSpanFlags(what);
    }

    public final int getSpanStart(Object what) {
        return spannable.getSpanStart(what);
    }

    @SuppressWarnings("unchecked")
    public final <T> T[] getSpans(int queryStart, int queryEnd, Class<T> kind) {
        return spannable.getSpans(queryStart, queryEnd, kind);
    }

    public final int hashCode() {
        return spannable.hashCode();
    }

    public final int length() {
        return spannable.length();
    }

    @SuppressWarnings("unchecked")
    public final int nextSpanTransition(int start, int limit, Class kind) {
        return spannable.nextSpanTransition(start, limit, kind);
    }

    public final void removeSpan(Object what) {
        spannable.removeSpan(what);
    }

    /**
     * SpannableString throws IndexOutOfBoundsException when start or end lies outside 0 to length.
     */
    public final void setSpan(Object what, int start, int end, int flags) {
        spannable.setSpan(what, start, end, flags);
    }

    /**
     * The result is the inner SpannableString's subsequence, not a new wrapper.
     */
    public final CharSequence subSequence(int start, int end) {
        return spannable.subSequence(start, end);
    }

    public final String toString() {
        return spannable.toString();
    }

}
