package app.db.message;

import app.message.model.BaseMessage;

import java.util.List;

/**
 * Upserts every message in order inside the caller's transaction, so a failure rolls back the
 * whole batch. Always returns true.
 */
public final class UpsertAllTask extends be0.l_2 implements ae0.a_2 {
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

        return Boolean.TRUE;
    }
}
