// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) recorded log line, a
// protobuf message: its log type and its message entries, each with its text (bytes), which the
// log triggers (app.trigger.EventTrigger) compare. Plain fields, no wire schema.
package app.proto.log;

import com.google.protobuf.ByteString;
import app.proto.PlainMessage;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class LogRecord extends PlainMessage<LogRecord, LogRecord.Builder> {
    private static final LogRecord DEFAULT_INSTANCE = new LogRecord();
    private LogType logType = LogType.LOG;
    private List<Entry> message = Collections.emptyList();

    public enum LogType {
        LOG, INFO, WARN, ERROR, DEBUG
    }

    public static final class Entry {
        private final ByteString text;

        public Entry(ByteString text) {
            this.text = text;
        }

        public ByteString getText() {
            return text;
        }
    }

    public LogType getLogType() {
        return logType;
    }

    public Entry getMessage(int index) {
        return message.get(index);
    }

    @Override
    protected LogRecord emptyInstance() {
        return new LogRecord();
    }

    @Override
    protected Builder emptyBuilder() {
        return new Builder();
    }

    @Override
    protected LogRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LogRecord, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
