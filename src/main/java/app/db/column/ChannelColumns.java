// Stand-in for the chat SDK's (not served) channel table columns: what its channel queries read
// (the columns of sendbird_channel_table as DbHelper creates it).
package app.db.column;

public final class ChannelColumns {
    public static final String[] PROJECTION = {
            "channel_url", "created_at", "channel_type", "has_last_message", "is_frozen", "is_super",
            "is_broadcast", "is_exclusive", "is_public", "custom_type", "member_count", "member_state",
            "channel_name", "last_message_ts", "synced_range_oldest", "synced_range_latest",
            "synced_range_prev_done", "serialized_data"
    };

    private ChannelColumns() {
    }
}
