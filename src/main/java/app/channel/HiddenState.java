/*
 * Lists a channel's hidden states with the lowercase strings that represent them. The companion's
 * fromValue parses such strings back; unlike ChannelType's lookup, it is an instance method
 * reached through HiddenState.Companion.
 */
package app.channel;

import kotlin.text.StringsKt;

public enum HiddenState {
    UNHIDDEN("unhidden"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");
    
    public static final Companion Companion;
    private final String value;

    private HiddenState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
    static {
        Companion = new Companion();
    }

    public static final class Companion {
        // Falls back to UNHIDDEN when no state matches the given value.
        public final HiddenState fromValue(String value) {
            HiddenState[] states = HiddenState.values();
            int count = states.length;
            int index = 0;
            do {
                if (index >= count) {
                    return HiddenState.UNHIDDEN;
                }
                HiddenState hiddenState = states[index];
                // The comparison ignores case, so "HIDDEN_ALLOW_AUTO_UNHIDE" matches its constant;
                // null never matches and ends in the fallback.
                if (StringsKt.equals(hiddenState.getValue(), value, true)) {
                    return hiddenState;
                }
                ++index;
            } while (true);
        }
    }

}
