// Stand-in (help-centre case SDK's text helper, not served under this name).
package app.map;

public final class TextChecks {
    private TextChecks() {
    }

    /** True when text holds something other than whitespace. */
    public static boolean isNotNullOrBlank(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }
}
