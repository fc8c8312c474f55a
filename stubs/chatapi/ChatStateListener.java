// Stand-in for the support-chat SDK (not served): the internal session state changes.
package chatapi;

import chatstate.BadRequestError;
import chatstate.ChatEndReason;
import chatstate.ChatEndType;
import chatstate.ChatEndedInfo;
import chatstate.FailureReason;

import livechat.LiveChatState;

public interface ChatStateListener {
    void onStateChanged(LiveChatState newState, LiveChatState oldState);

    void onChatEndReason(ChatEndReason reason);

    void onChatEndedInfo(ChatEndedInfo ended);

    void onChatEndType(ChatEndType endType);

    void onBadRequestError(BadRequestError error);

    void onFailureReason(FailureReason reason);
}
