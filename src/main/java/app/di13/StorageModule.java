/*
 * Empty module whose constructor takes a Builder and keeps no state.
 */
package app.di13;

public final class StorageModule {
    public StorageModule(Builder builder) {
    }

    public static final class Builder {
    }
}
