package app.chat2;

/**
 * Navigation out of a chat screen: closes it.
 */
public interface MessageNavigator {
    void finish();
}
