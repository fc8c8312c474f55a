package app.data2;

/**
 * Limits of the persisted event store: total size, batch size, lock timeout, age at which events
 * are cleaned up and the largest blob a row holds. DEFAULT is the datatransport runtime's.
 */
public abstract class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new AutoEventStoreConfig(
            10L * 1024 * 1024, 200, 10_000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public abstract long getMaxStorageSizeInBytes();

    public abstract int getLoadBatchSize();

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getMaxBlobByteSizePerRow();
}
