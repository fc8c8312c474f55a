/*
 * A predicate for Kotlin collection functions that reports whether a message's id appears in a
 * fixed list. Matching uses List.contains, so each call is linear in the list size.
 */
package chat.messages.ui;

import com.welvolin.chat.channels.data.HcMessage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Matches messages whose id is contained in the given list.
 */
public final class MessageIdFilter extends Lambda implements Function1 {
    public final List<String> messageIds;

    @Override
    public final Object invoke(Object obj) {
        // A null message makes checkNotNullParameter throw. The boxed Boolean satisfies
        // Function1's Object return type.
        HcMessage it = (HcMessage) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(this.messageIds.contains(it.getId()));
    }

    public MessageIdFilter(List<String> list) {
        super(1);
        this.messageIds = list;
    }
}
