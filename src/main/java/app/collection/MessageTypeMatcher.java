/*
 * Kotlin Function1 predicate bound to one message at construction: invoking it on another
 * BaseMessage returns true only when that message's getParentMessageId() equals the bound
 * message's messageId, e.g. parent 42 matches bound id 42.
 */
package app.collection;

import app.message.model.BaseMessage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageTypeMatcher extends Lambda implements Function1 {
    public final BaseMessage message;

    public MessageTypeMatcher(BaseMessage baseMessage) {
        super(1);
        this.message = baseMessage;
    }

    @Override
    public final Object invoke(Object o) {
        BaseMessage baseMessage = (BaseMessage) o;
        Intrinsics.checkNotNullParameter(baseMessage, "it");
        return Boolean.valueOf(baseMessage.getParentMessageId() == this.message.messageId);
    }
}
