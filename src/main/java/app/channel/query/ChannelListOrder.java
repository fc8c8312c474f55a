/*
 * Lists the orders a channel list can use, each pairing a numeric code with a string name, and
 * maps each order to a sort direction through getChannelSortOrder.
 */
package app.channel.query;

import app.notification.SortOrder;

public enum ChannelListOrder {
    CHRONOLOGICAL(0, "chronological"),
    LATEST_LAST_MESSAGE(1, "latest_last_message"),
    // The order for the below is always ASC
    CHANNEL_NAME_ALPHABETICAL(2, "channel_name_alphabetical"),
    METADATA_VALUE_ALPHABETICAL(3, "metadata_value_alphabetical");


    /**
     * Set explicitly per constant, 0 to 3 in declaration order, so it stays fixed even if
     * constants are reordered and ordinal() changes.
     */
    private final int numValue;

    private final String value;

    ChannelListOrder(final int numValue, final String value) {
        this.numValue = numValue;
        this.value = value;
    }

    /**
     * CHANNEL_NAME_ALPHABETICAL and METADATA_VALUE_ALPHABETICAL sort ascending;
     * every other order returns DESC.
     */
    public final SortOrder getChannelSortOrder() {
        // A constant added later falls into default and gets DESC unless it is listed with the
        // ascending cases.
        switch (this) {
            case CHANNEL_NAME_ALPHABETICAL:
            case METADATA_VALUE_ALPHABETICAL: return SortOrder.ASC;
            default: return SortOrder.DESC;
        }
    }

    public final int getNumValue$sendbird_release() {
        return numValue;
    }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
