/*
 * Lifecycle of a collection, ordered by numeric value from -1 for DISPOSED to 3 for INITIALIZED;
 * the range checks below compare these values.
 */
package app.collection;

public enum CollectionState {
    DISPOSED(-1),
    CREATED(0),
    INITIALIZE_STARTED(1),
    INITIALIZED_CACHE(2),
    INITIALIZED(3);
    
    private final int value;

    private CollectionState(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean initializeCache$sendbird_release() {
        // True for INITIALIZED_CACHE and INITIALIZED only.
        return this.value >= INITIALIZED_CACHE.getValue();
    }

    public final boolean initializeDone$sendbird_release() {
        return this == INITIALIZED;
    }

    public final boolean initializeStarted$sendbird_release() {
        // DISPOSED, at -1, fails this check and the cache check.
        return this.value >= INITIALIZE_STARTED.getValue();
    }
}
