package bundles;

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
}
