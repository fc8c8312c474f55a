// Stand-in (help-centre case SDK, not served): the pattern its log formatter splits a message's
// placeholders with.
package logging;

import java.util.regex.Pattern;

public final class LogPatterns {
    public static final Pattern PATTERN = Pattern.compile("\\{\\}");

    private LogPatterns() {
    }
}
