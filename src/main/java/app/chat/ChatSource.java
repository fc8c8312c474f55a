/*
 * Declares the chat backend contract: send to and stream messages of a channel, mark read, look up
 * the other member's name, clear pending work, reset, and stream connection states.
 */
package app.chat;

import com.welvolin.chat.channels.data.ConnectionState;
import com.welvolin.chat.channels.data.HcMessagesEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ChatSource {
    Completable sendMessage(final String channelId, final String message);

    Observable<HcMessagesEvent> fetchMessages(final String channelId);

    void markAsRead(final String channelId);

    Single<String> getOtherMemberName(String channelId);

    void clearPending();

    void reset();

    Observable<ConnectionState> connectionStateStream();
}
