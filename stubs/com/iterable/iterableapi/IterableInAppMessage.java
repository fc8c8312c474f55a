// Stand-in for the Iterable SDK's (not served) in-app message: its id, when it was made, whether
// the user read it, and what the inbox shows of it.
package com.iterable.iterableapi;

import java.util.Date;

public final class IterableInAppMessage {
    public static final class InboxMetadata {
        public final String title;
        public final String subtitle;
        public final String icon;

        public InboxMetadata(String title, String subtitle, String icon) {
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
        }
    }

    public final String messageId;
    public final Date createdAt;
    public final InboxMetadata inboxMetadata;
    public boolean read;

    public IterableInAppMessage(String messageId, Date createdAt, InboxMetadata inboxMetadata) {
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.inboxMetadata = inboxMetadata;
    }
}
