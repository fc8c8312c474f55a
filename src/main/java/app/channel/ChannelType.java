/*
 * Maps each channel kind to the lowercase string used in JSON; for example, FeedChannel.toJson
 * writes FEED's value as channel_type. The companion parses such strings back into constants.
 */
package app.channel;

import kotlin.text.StringsKt;

public enum ChannelType {
    OPEN("open"),
    GROUP("group"),
    FEED("feed");
    
    public static final Companion Companion;
    private final String value;

    private ChannelType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
    static {
        Companion = new Companion();
    }

    public static final class Companion {
        // Falls back to GROUP when no type matches the given value.
        public static ChannelType fromValue(String value) {
            // The scan runs in declaration order and ignores case: "Feed" yields FEED, while null
            // or "unknown" runs past all three constants and returns GROUP.
            ChannelType[] types = ChannelType.values();
            int count = types.length;
            int index = 0;
            do {
                if (index >= count) {
                    return ChannelType.GROUP;
                }
                ChannelType channelType = types[index];
                if (StringsKt.equals(channelType.getValue(), value, true)) {
                    return channelType;
                }
                ++index;
            } while (true);
        }
    }

}
