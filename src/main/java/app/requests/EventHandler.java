package app.requests;

import app.requests.base.FileEntry;
import app.requests.base.ForgotPasswordParentProvider;
import app.requests.model.ChannelManager;

/**
 * The cast has no other effect. Its only visible outcome is the exception for any other type.
 */
public final class EventHandler implements ForgotPasswordParentProvider {

    @Override
    public final void handleEvent(ChannelManager channelManager) {
        // Anything other than a file entry fails with a ClassCastException.
        FileEntry frameworkFile = (FileEntry) channelManager;
    }
}
