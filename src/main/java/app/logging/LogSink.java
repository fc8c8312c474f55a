package app.logging;

import java.util.Collection;

import app.logging.record.EventRecord;
import app.messages.MessageList;
import promise.Promise;

/**
 * Send logs to be recorded.
 */
public interface LogSink {

    /**
     * Register a listener for the LogSink state events.
     *
     * @param listener Callbacks for the LogSink state events
     */
    LogSink setListener(Listener listener);

    /**
     * Add a record to the LogSink.
     *
     * @param logRecord logRecord to add.
     */
    void add(EventRecord logRecord);

    /**
     * Add records to the LogSink.
     *
     * @param logRecords logRecords to add.
     */
    void addAll(Collection<? extends EventRecord> logRecords);

    /**
     * The returned promise completes with the messages produced by the flush.
     */
    Promise<MessageList> flush();

    interface Listener {
        void onConnected();

        void onDisconnected();

        /**
         * Receives the same promise that flush returns, so listeners can watch the outcome.
         */
        void onFlushed(Promise<MessageList> promise);
    }
}
