// Stand-in for the chat SDK's (not served) table of API paths. A path is a format string whose
// %s takes the encoded channel URL; publicUrl() gives the public path under /v3, url(true) the
// SDK-internal path under /v3/sdk. The host comes from the connection settings, not from here.
package app.api;

public enum ApiEndpoint {
    GROUPCHANNELS("/group_channels"),
    GROUPCHANNELS_CHANNELURL("/group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_LEAVE("/group_channels/%s/leave"),
    GROUPCHANNELS_CHANNELURL_MESSAGES("/group_channels/%s/messages"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("/group_channels/%s/messages/changelogs"),
    GROUPCHANNELS_POLLS_CHANGELOG("/group_channels/%s/polls/changelogs"),
    OPENCHANNELS_CHANNELURL_MESSAGES("/open_channels/%s/messages"),
    OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("/open_channels/%s/messages/changelogs"),
    OPENCHANNELS_POLLS_CHANGELOG("/open_channels/%s/polls/changelogs"),
    SDK_STATISTICS("/statistics"),
    STORAGE_FILE("/storage/file");

    private final String path;

    ApiEndpoint(String path) {
        this.path = path;
    }

    public String publicUrl() {
        return url(false);
    }

    public String url(boolean internal) {
        return (internal ? "/v3/sdk" : "/v3") + path;
    }
}
