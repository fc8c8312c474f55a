/*
 * Push-notification setting with its lowercase string form. The companion's fromValue, an instance
 * method, parses such strings back into constants.
 */
package app.channel;

import kotlin.text.StringsKt;

public enum PushOption {
    ALL("all"),
    UNREAD_MESSAGE_COUNT_ONLY("unread_message_count_only"),
    UNREAD_MENTION_COUNT_ONLY("unread_mention_count_only"),
    OFF("off");
    
    public static final Companion Companion;
    private final String value;

    private PushOption(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
    static {
        Companion = new Companion();
    }

    public static final class Companion {
        // Falls back to ALL when no option matches the given value.
        public final PushOption fromValue(String value) {
            PushOption[] options = PushOption.values();
            int count = options.length;
            int index = 0;
            do {
                if (index >= count) {
                    return PushOption.ALL;
                }
                PushOption pushOption = options[index];
                // The scan runs in declaration order and ignores case: "Off" reaches OFF as the
                // fourth constant. Null or unknown text runs past all four and returns ALL, the
                // same result as an explicit "all".
                if (StringsKt.equals(pushOption.getValue(), value, true)) {
                    return pushOption;
                }
                ++index;
            } while (true);
        }
    }

}
