// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) recorded log line, a
// protobuf message: its log type and its message entries, each with its text (bytes), which the
// log triggers (app.trigger.EventTrigger) compare. Plain fields, no wire schema.
package app.proto.log;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class LogRecord extends GeneratedMessageLite<LogRecord, LogRecord.Builder> {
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
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new LogRecord();
            case NEW_BUILDER: return new Builder();
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }

    @Override
    protected void makeImmutable() {
        // plain fields: nothing to freeze
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LogRecord, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
