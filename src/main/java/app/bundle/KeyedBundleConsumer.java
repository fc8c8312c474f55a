package app.bundle;

import android.os.Bundle;

/**
 * An interface representing a function that consumes a key and a Bundle.
 */
public interface KeyedBundleConsumer {
    /**
     * Receives the key together with its Bundle, so one consumer serves many keys.
     */
    void onKeyedBundle(String key, Bundle bundle);
}
