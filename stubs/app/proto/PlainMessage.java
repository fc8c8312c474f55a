// Stand-in (part P6): the common part of the session-replay SDK's (LogRocket's, not served) recorded
// messages that stand in stubs/ (app.capture.ClickEvent, LifecycleEvents, app.proto.log.LogRecord,
// app.proto.redux.ReduxRecord): a protobuf-lite message with plain fields and no wire schema, whose
// served GeneratedMessageLite makes instances and builders through dynamicMethod.
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public abstract class PlainMessage<M extends PlainMessage<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite<M, B> {

    protected abstract M emptyInstance();

    protected abstract B emptyBuilder();

    protected abstract M defaultInstance();

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return emptyInstance();
            case NEW_BUILDER: return emptyBuilder();
            case GET_DEFAULT_INSTANCE: return defaultInstance();
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }

    @Override
    protected void makeImmutable() {
        // plain fields: nothing to freeze
    }
}
