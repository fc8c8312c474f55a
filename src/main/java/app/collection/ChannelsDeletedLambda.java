/*
 * Observer step that reports deleted channels to a CollectionObserver by URL, together with the
 * event context that produced the deletion.
 */
package app.collection;

import app.handler.CollectionObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ChannelsDeletedLambda extends Lambda implements Function1 {

    /**
     * Holds URLs rather than channel objects, as built by notifyChanges and onChannelLeft.
     */
    public final List<String> urls;
    public final GroupChannelContext context;

    @Override
    public final Object invoke(Object value) {
        CollectionObserver value2 = (CollectionObserver)value;

        GroupChannelContext context = this.context;
        List urls = this.urls;

        value2.onChannelsDeleted(context, urls);
        return Unit.INSTANCE;
    }

    public ChannelsDeletedLambda(GroupChannelContext context, List<String> urls) {
        super(1);
        this.context = context;
        this.urls = urls;

    }
}
