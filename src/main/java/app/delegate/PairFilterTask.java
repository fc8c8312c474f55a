/*
 * Wraps the two strings in an Android Pair, filters it with PairFilter and passes the result to
 * PairAction. Both strings are fixed at construction, so every run uses the same pair.
 */
package app.delegate;

import android.util.Pair;

import com.instabug.library.util.filters.Filters;

import filters.PairFilter;
import pairs.PairAction;

public final class PairFilterTask implements Runnable {
    public final String left;
    public final String right;

    @Override
    public final void run() {
        Filters.applyOn(new Pair<>(left, right))
                .apply(new PairFilter())
                .thenDo(new PairAction());
    }

    public PairFilterTask(String left, String right) {
        this.left = left;
        this.right = right;
    }
}
