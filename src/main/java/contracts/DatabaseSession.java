package contracts;

/**
 * The database session that CollectionInitTask kind 0 readies before its worker runs.
 */
public interface DatabaseSession {
    /** Readies the session for the work that follows. */
    void prepare();
}
