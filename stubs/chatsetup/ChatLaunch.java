// Stand-in for the support-chat SDK (not served): a configuration and the service connection that starts
// a chat with it.
package chatsetup;

import app.chat.connection.ChatServiceConnection;

import chatapi.ChatConfiguration;

public final class ChatLaunch {
    public final ChatConfiguration configuration;
    public final ChatServiceConnection connection;

    public ChatLaunch(ChatConfiguration configuration, ChatServiceConnection connection) {
        this.configuration = configuration;
        this.connection = connection;
    }
}
