/*
 * A runnable with two jobs chosen by type. Type 0 loads further pages of group channels into a
 * collection and reports the new ones to a callback. Any other type hands a session event to a
 * session handler. The target and argument are cast according to type, so a mismatched pair throws
 * ClassCastException when run.
 */
package app.collection;

import kotlin.Pair;
import app.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import app.events.EventBus2;
import app.handler.ChannelListResultCallback;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.log2.Logger2;
import session.SessionEvent;
import session.SessionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectionTask implements Runnable {

    public final int type;

    public final Object target;

    public final Object argument;

    public CollectionTask(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                GroupChannelCollection groupChannelCollection = (GroupChannelCollection) this.target;
                ChannelListResultCallback channelListResultCallback = (ChannelListResultCallback) this.argument;
                Intrinsics.checkNotNullParameter(groupChannelCollection, "this$0");
                // Gathers, across every page loaded in this run, only the channels the collection
                // did not already hold. This list is what the callback receives.
                ArrayList arrayList = new ArrayList();
                // Holds the failure, if any. It stays null on success.
                ObjectRef objectRef = new ObjectRef();
                try {
                    groupChannelCollection.checkInitialized();
                    // When nothing more is left to load, no page is requested, and the finally
                    // block still posts an empty list.
                    if (groupChannelCollection.hasMore.get()) {
                        Logger2.debug(Intrinsics.stringPlus(">> GroupChannelCollection::loadMore() hasMore=", Boolean.valueOf(groupChannelCollection.hasMore.get())));
                        while (true) {
                            // The current channel count is passed to load. The returned pair gives
                            // the new hasMore flag first and the page second.
                            Pair loadNext = groupChannelCollection.repository.load(groupChannelCollection.channels.size());
                            groupChannelCollection.hasMore.set((Boolean) loadNext.getFirst());
                            List list = (List) loadNext.getSecond();
                            ArrayList arrayList2;
                            // The contains checks run under the channels lock, so the held list
                            // cannot change while duplicates are filtered out.
                            synchronized (groupChannelCollection.channels) {
                                arrayList2 = new ArrayList();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    if (!groupChannelCollection.channels.contains((GroupChannel) next)) {
                                        arrayList2.add(next);
                                    }
                                }
                            }
                            arrayList.addAll(arrayList2);
                            // The timestamp update and addChannels both receive the full page,
                            // duplicates included. Only the reported list is filtered.
                            groupChannelCollection.updateChangeLogBaseTimestamp(list);
                            if (!list.isEmpty()) {
                                groupChannelCollection.addChannels(list);
                            }
                            Logger2.debug("++ load next result hasMore=" + groupChannelCollection.hasMore + ", result size=" + list.size() + ", filteredSize=" + arrayList.size() + ", limit=" + groupChannelCollection.query.limit);
                            // Keep loading while pages bring no new channels and retrying on empty is enabled
                            if (!groupChannelCollection.hasMore.get() || !arrayList.isEmpty() || !groupChannelCollection.context.getOptions().getRetryOnEmpty()) {
                                CharSequence changeLogToken = groupChannelCollection.changeLogToken.get();
                                // A changelog request starts only when no token is set yet, so
                                // loading more pages does not repeat it once a token exists.
                                if (changeLogToken == null || changeLogToken.length() == 0) {
                                    groupChannelCollection.requestChangeLogs3();
                                }
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including one from checkInitialized, is wrapped with code 0
                    // and passed to the callback instead of being thrown.
                    objectRef.element = new SendbirdException(e, 0);
                } finally {
                    // needMore is true only when more pages remain but the collection still holds
                    // no channels.
                    groupChannelCollection.needMore.set(groupChannelCollection.hasMore.get() && groupChannelCollection.channels.isEmpty());
                    // Runs on both success and failure, posting the filtered channels together
                    // with any error.
                    EventBus2.post(channelListResultCallback, new ChangeLogsResultLambda(objectRef, arrayList, groupChannelCollection));
                }
                return;
            default:
                SessionHandler sessionHandler = (SessionHandler) this.target;
                SessionEvent sessionEvent = (SessionEvent) this.argument;
                sessionHandler.store.requireRef("$ref");
                // The entry keyed by the event is removed from the store before the handler
                // processes the event.
                sessionHandler.store.removeRef(sessionEvent.key);
                sessionHandler.handleEvent(sessionEvent);
                return;
        }
    }
}
