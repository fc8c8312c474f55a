/*
 * Filename filter that accepts a file only when its whole name matches the pattern.
 */
package ads2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
    public final Pattern pattern;

    public PatternFilenameFilter(final Pattern pattern) {
        // A null pattern is rejected at construction instead of failing later in accept.
        Objects.requireNonNull(pattern);
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(final File dir, final String name) {
        // matches needs the entire name to match, so the pattern a.* accepts abc but not xabc.
        return pattern.matcher(name).matches();
    }
}
