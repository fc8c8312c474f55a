package app.db.message;

import app.message.model.BaseMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the unsent copies of each message by request id. Returns one flag per input message, in
 * order, telling whether any row was removed.
 */
public final class DeleteLocalMessagesTask extends be0.l_2 implements ae0.a_2 {

    public final List<BaseMessage> messages;
    public final MessageDaoImpl dao;
    public final String channelUrl;

    public DeleteLocalMessagesTask(List<? extends BaseMessage> messages, MessageDaoImpl dao, String channelUrl) {
        super(0);
        this.messages = (List<BaseMessage>) messages;
        this.dao = dao;
        this.channelUrl = channelUrl;
    }

    @Override
    public final Object invoke() {
        ArrayList<Boolean> results = new ArrayList<>(od0.m_2.h0(messages, 10));

        for (BaseMessage message : messages) {
            boolean res = MessageDaoImpl.existsUnsentMessage(dao, channelUrl, message);
            results.add(Boolean.valueOf(res));
        }
        return results;
    }
}
