package dorvelor;

import org.bouncycastle.asn1.x9.X9ECParameters;

/**
 * Creates the parameters on first request and caches them.
 */
public abstract class LazyValue {

    public X9ECParameters cached;

    // Returns the cached parameters, creating them if not yet present
    public final synchronized X9ECParameters get() {
        // Synchronized so concurrent callers share one instance. If create() returns null, it is
        // called again on the next request.
        if (cached == null) {
            cached = create();
        }
        return cached;
    }

    // Builds the parameters when they are requested and not cached
    public abstract X9ECParameters create();
}
