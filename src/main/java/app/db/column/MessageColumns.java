// Stand-in for the chat SDK's (not served) message table columns: what its message queries read
// (the columns of sendbird_message_table as DbHelper creates it).
package app.db.column;

public final class MessageColumns {
    public static final String[] PROJECTION = {
            "channel_url", "channel_type", "message_id", "request_id", "created_at", "updated_at",
            "sending_status", "custom_type", "sender_user_id", "message_type", "parent_message_id",
            "is_reply_to_channel", "poll_id", "serialized_data", "auto_resend_registered"
    };

    private MessageColumns() {
    }
}
