package app.patterncache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

/** The phone-number library's regex cache (app/patterncache): a pattern is compiled once, and the least recently used goes first. */
public class PatternCacheTest {

    @Test
    public void patternsAreCompiledOnceAndTheLeastRecentlyUsedIsEvicted() {
        PatternCache patterns = new PatternCache();
        patterns.cache.maxEntries = 2;
        Pattern digits = patterns.getPattern("\\d+");
        assertTrue(digits.matcher("5551234").matches());
        assertSame(digits, patterns.getPattern("\\d+"));

        Pattern plus = patterns.getPattern("\\+\\d+");
        patterns.getPattern("\\d+");               // used again: now the newest
        patterns.getPattern("[A-Z]{2}");           // a third one evicts the least recently used
        assertFalse(patterns.cache.map.containsKey("\\+\\d+"));
        assertSame(digits, patterns.getPattern("\\d+"));
        assertNotSame(plus, patterns.getPattern("\\+\\d+"));
    }
}
