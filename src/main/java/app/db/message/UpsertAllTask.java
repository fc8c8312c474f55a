/*
 * Upserts each message of a list into one channel through MessageDaoImpl.a, inside the transaction
 * that MessageDaoImpl.n opens.
 */
package app.db.message;

import app.message.model.BaseMessage;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpsertAllTask extends Lambda implements Function0 {
    public final List<BaseMessage> messages;
    public final MessageDaoImpl dao;
    public final String channelUrl;

    public UpsertAllTask(List<? extends BaseMessage> messages, MessageDaoImpl dao, String channelUrl) {
        super(0);
        this.messages = (List<BaseMessage>) messages;
        this.dao = dao;
        this.channelUrl = channelUrl;
    }

    @Override
    public final Object invoke() {
        for (BaseMessage message : messages) {
            dao.a(channelUrl, message);
        }

        // TRUE is returned whenever the loop completes; a failing upsert throws out of the loop
        // instead.
        return Boolean.TRUE;
    }
}
