package app.bundle;

import android.os.Bundle;

/**
 * An interface representing a function that consumes a single Bundle.
 */
public interface BundleConsumer {
    /**
     * Called with a single Bundle; nullability is left to implementations.
     */
    void onBundle(Bundle bundle);
}
