/*
 * Filters one page of message change logs against the repository's list parameters before passing
 * it on. Updated messages that still match the parameters stay as updates. Updated messages that
 * no longer match become deletions: their IDs are appended to the server's deleted IDs. The kept
 * messages get the parameters' reply type applied. The reshaped result keeps the original hasMore,
 * token and latest timestamp, and is wrapped as a success and passed to the repository callback.
 */
package app.db.message;

import app.callbacks.CallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.filter2.MessageListParams;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.util.LoopBound;
import app.sync.BaseChangeLogsSync;
import app.sync.MessageChangeLogs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Listener bound to one repository and an optional callback, both fixed at construction and read
 * on every result.
 */
public final class ChangeLogsResultHandler implements BaseChangeLogsSync.ChangeLogsListener {
    public final MessageRepository repository;
    public final MessageRepository.MessageRepositoryCallback callback;

    public ChangeLogsResultHandler(MessageRepository messageRepository, MessageRepository.MessageRepositoryCallback callback) {
        this.repository = messageRepository;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        MessageRepository repository = this.repository;
        MessageRepository.MessageRepositoryCallback callback = this.callback;
        MessageChangeLogs changeLogsResult = (MessageChangeLogs) obj;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Logger2.debug(Intrinsics.stringPlus(Intrinsics.stringPlus("++ updatedMessages size=", Integer.valueOf(changeLogsResult.updatedMessages.size())), Intrinsics.stringPlus(", deletedMessageIds size=", Integer.valueOf(changeLogsResult.deletedMessageIds.size()))) + ", token=" + changeLogsResult.token);
        Iterable updatedMessages = changeLogsResult.updatedMessages;
        ArrayList updatedMatchingMessages = new ArrayList();
        ArrayList updatedNotMatchingMessages = new ArrayList();
        for (Object obj2 : updatedMessages) {
            BaseMessage baseMessage = (BaseMessage) obj2;
            // Each updated message lands in exactly one of the two lists, decided by
            // repository.params.matches, so nothing is dropped or counted twice here.
            if (repository.params.matches(baseMessage)) {
                updatedMatchingMessages.add(obj2);
            } else {
                updatedNotMatchingMessages.add(obj2);
            }
        }
        List deletedFinal = changeLogsResult.deletedMessageIds;
        // Sized to the number of non-matching messages; only their message IDs are kept.
        Collection updatedInDb = new ArrayList(CollectionsKt.collectionSizeOrDefault(updatedNotMatchingMessages, 10));
        Iterator it = updatedNotMatchingMessages.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            updatedInDb.add(Long.valueOf(((BaseMessage) it.next()).messageId));
        }
        // messages that no longer match the params are reported as deleted
        List updatedFinal = CollectionsKt.plus(deletedFinal, (Iterable) updatedInDb);
        MessageListParams params = repository.params;

        Iterator iterator = updatedMatchingMessages.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            BaseMessage message = (BaseMessage) iterator.next();
            // Mutates the matching messages in place before delivery, so the callback sees them
            // with the list's reply type.
            message.applyReplyType(params.replyType);
        }
        // With no callback, the log line is the only output, but the reply type change above has
        // already been made.
        if (callback != null) {
            boolean hasMore = changeLogsResult.hasMore;
            String token = changeLogsResult.token;
            long latestUpdatedTs = changeLogsResult.latestUpdatedTs;
            Intrinsics.checkNotNullParameter(token, "token");
            // Example: suppose there are updates for IDs 1, 2 and 3, only 3 fails the match, and
            // the server deletions are [9]. The result has updates [1, 2] and deleted IDs [9, 3],
            // with server IDs first.
            MessageChangeLogs messageChangeLogs = new MessageChangeLogs(updatedMatchingMessages, updatedFinal, hasMore, token, latestUpdatedTs);
            LoopBound.Success<MessageChangeLogs> success = new LoopBound.Success(messageChangeLogs);
            ((CallbackAdapter) callback).handleChangelogEvent(success);
        }
    }
}
