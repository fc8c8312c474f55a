package util;

import java.util.ArrayList;
import java.util.List;

import app.message.model.BaseMessage;
import app.messagecache.MessageUpsertResult;

/** Reads the upsert results of a message load. */
public final class SourceMapper {
    private SourceMapper() {
    }

    /**
     * The local copies (pending or failed) that a succeeded send replaced: the previous message of
     * each PENDING_TO_SUCCEEDED or FAILED_TO_SUCCEEDED result.
     */
    public static List<BaseMessage> map(List<MessageUpsertResult> results) {
        List<BaseMessage> replaced = new ArrayList<>();
        for (MessageUpsertResult result : results) {
            if (result.previousMessage != null && (result.type == MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED
                    || result.type == MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED)) {
                replaced.add(result.previousMessage);
            }
        }
        return replaced;
    }
}
