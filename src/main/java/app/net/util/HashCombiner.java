package app.net.util;

/**
 * Data-class toString/hashCode helpers that R8 merged into one class; only the members the callers
 * in this package set use.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static android.os.Bundle bundleOf(kotlin.Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    public static int combine(Object value, int result) {
        return (result + (value == null ? 0 : value.hashCode())) * 31;
    }
}
