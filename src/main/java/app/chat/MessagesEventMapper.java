package app.chat;

import com.welvolin.chat.channels.data.HcMessage;
import com.welvolin.chat.channels.data.HcMessagesEvent;
import com.welvolin.chat.channels.data.MyMessage;
import com.welvolin.chat.channels.data.OtherMessage;
import com.welvolin.chat.data.MessagesEvent;
import com.welvolin.usermanager.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.message.model.BaseMessage;
import app.message.model.UserMessage;
import channel.member.CurrentUser;
import io.reactivex.functions.Function;

/**
 * Turns a batch of the chat SDK's messages into the message screen's rows (the kind-0 role of the
 * R8-merged ChatAdapter, which stays out of the build with its other roles): user messages only;
 * the driver's own (sender id = the session's driver id) as MyMessage, the others as OtherMessage
 * with the sender's id and name.
 */
public final class MessagesEventMapper implements Function<MessagesEvent, HcMessagesEvent> {
    public final SendbirdChannelRepository repository;
    public final int kind;

    public MessagesEventMapper(SendbirdChannelRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public HcMessagesEvent apply(MessagesEvent event) {
        User user = repository.lifecycle.user;
        String driverId = user == null ? null : user.getDriverId();
        List<HcMessage> rows = new ArrayList<>();
        for (BaseMessage message : event.getMessages()) {
            if (!(message instanceof UserMessage)) continue;
            CurrentUser sender = message.getSender();
            String senderId = sender == null ? null : sender.getUserId();
            String id = String.valueOf(message.messageId);
            String text = message.getMessage() == null ? "" : message.getMessage();
            Date date = new Date(message.createdAt);
            if (Objects.equals(senderId, driverId)) {
                rows.add(new MyMessage(id, text, date, com.welvolin.chat.channels.data.MyMessageState.SENT));
            } else {
                String name = sender == null ? null : sender.getNickname();
                if (name == null) name = sender == null || sender.getProfileUrl() == null ? "" : sender.getProfileUrl();
                rows.add(new OtherMessage(id, text, date, senderId == null ? "" : senderId, name, senderId == null ? "" : senderId));
            }
        }
        return new HcMessagesEvent(event.getMessageEventAction(), rows);
    }
}
