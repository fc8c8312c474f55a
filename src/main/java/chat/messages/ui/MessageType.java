/*
 * Row kinds whose ordinals MessageAdapter uses as RecyclerView view types.
 */
package chat.messages.ui;

public enum MessageType {
    MY_MESSAGE,
    FRIEND_MESSAGE
}
