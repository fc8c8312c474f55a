/*
 * Applies a list of poll results to their stored messages in one channel, inside the transaction
 * that MessageDaoImpl.k opens.
 */
package app.db.message;

import app.message.model.BaseMessage;
import app.message.model.UserMessage;
import app.poll2.PollInfo;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdatePollResultsTask extends Lambda implements Function0 {

    public final List<PollInfo> pollInfos;
    public final MessageDaoImpl dao;
    public final String channelUrl;

    public UpdatePollResultsTask(List<PollInfo> pollInfos, MessageDaoImpl dao, String channelUrl) {
        super(0);
        this.pollInfos = pollInfos;
        this.dao = dao;
        this.channelUrl = channelUrl;
    }

    @Override
    public final Object invoke() {
        for (PollInfo pollInfo : pollInfos) {
            BaseMessage buffer = dao.h(channelUrl, pollInfo.getMessageId());
            // A message is rewritten through the upsert only when it is a UserMessage and
            // updatePoll returns true; a missing row, another message type or a false result
            // leaves the table as is.
            if ((buffer instanceof UserMessage) && (((UserMessage) buffer).updatePoll(pollInfo))) {
                dao.a(channelUrl, buffer);
            }
        }

        return Unit.INSTANCE;
    }

}
