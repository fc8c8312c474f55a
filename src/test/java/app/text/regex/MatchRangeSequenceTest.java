/*
 * Turns a MatchRangeSequence into substrings using a finder that looks for a fixed delimiter. It
 * checks splits with no limit, with a limit of three, and with empty parts at both ends.
 */
package app.text.regex;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import org.junit.Test;

/** The text library's split ranges (app/text/regex): the ranges between the delimiters, the last taking the rest at the limit. */
public class MatchRangeSequenceTest {

    private static List<String> split(String input, String delimiter, int limit) {
        MatchRangeSequence ranges = new MatchRangeSequence(input, 0, limit, (text, from) -> {
            int at = text.toString().indexOf(delimiter, from);
            // The finder returns the match start and length, or null when no delimiter remains,
            // which ends the sequence.
            return at < 0 ? null : new Pair<>(at, delimiter.length());
        });
        List<String> parts = new ArrayList<>();
        for (Iterator<IntRange> it = ranges.iterator(); it.hasNext(); ) {
            IntRange range = it.next();
            // IntRange is inclusive, so substring's end index is getLast() plus one.
            parts.add(input.substring(range.getFirst(), range.getLast() + 1));
        }
        return parts;
    }

    @Test
    public void theRangesBetweenDelimitersSplitTheText() {
        assertEquals(Arrays.asList("a", "b", "c", "d"), split("a,b,c,d", ",", 0));
        assertEquals(Arrays.asList("a", "b", "c,d"), split("a,b,c,d", ",", 3));
        assertEquals(Arrays.asList("", "x", ""), split(", x, ", ", ", 0));
    }
}
