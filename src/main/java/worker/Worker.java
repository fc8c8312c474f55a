package worker;

/**
 * A unit of work that a holder runs in place (RunnableTask kind 0, CollectionInitTask kind 0).
 */
public interface Worker {
    void execute();
}
