// Stand-in (help-centre SDK, not served): the SDK's shared regular expressions; the tree's one caller (the minimized
// view's controller) only reads the default one, which matches any text.
package text;

import java.util.regex.Pattern;

public final class Patterns {
    public static final Pattern DEFAULT = Pattern.compile(".*", Pattern.DOTALL);

    private Patterns() {
    }
}
