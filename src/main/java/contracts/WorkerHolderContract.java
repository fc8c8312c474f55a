package contracts;

/**
 * The type WorkerHolder is handed out as; callers reach its worker through the holder itself.
 */
public interface WorkerHolderContract {
}
