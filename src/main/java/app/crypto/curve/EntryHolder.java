package app.crypto.curve;

public final class EntryHolder implements AppUpdateBuilder {
    /**
     * Starts out null rather than as an empty array, so readers must check for null.
     */
    public EntryGroup.Entry[] entries = null;
}
