package app.filter2;

import java.util.List;

/**
 * Stand-in for the chat SDK's (not served) group channel change-log params: which channels a
 * change-log page covers (the channel filter list, empty and frozen channels, chat notification
 * channels). The defaults (mask form) take every channel filter off and include empty and frozen
 * channels.
 */
public final class ChangelogsQueryParams {
    public List<String> channelUrls;
    public boolean includeEmpty;
    public boolean includeFrozen;
    public boolean includeChatNotification;

    public ChangelogsQueryParams(List<String> channelUrls, boolean includeEmpty, boolean includeFrozen, boolean includeChatNotification) {
        this.channelUrls = channelUrls;
        this.includeEmpty = includeEmpty;
        this.includeFrozen = includeFrozen;
        this.includeChatNotification = includeChatNotification;
    }

    /** Each set bit of mask (0x1 .. 0x8, in argument order) takes that argument's default. */
    public ChangelogsQueryParams(List<String> channelUrls, boolean includeEmpty, boolean includeFrozen, boolean includeChatNotification, int mask, Object marker) {
        this((mask & 0x1) != 0 ? null : channelUrls,
                (mask & 0x2) != 0 || includeEmpty,
                (mask & 0x4) != 0 || includeFrozen,
                (mask & 0x8) == 0 && includeChatNotification);
    }

    @Override
    public String toString() {
        return "ChangelogsQueryParams(channelUrls=" + channelUrls + ", includeEmpty=" + includeEmpty
                + ", includeFrozen=" + includeFrozen + ", includeChatNotification=" + includeChatNotification + ')';
    }
}
