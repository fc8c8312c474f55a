/*
 * Two-valued operator mode with its lowercase string form. Strings are parsed back to constants
 * through a static companion lookup.
 */
package app.channel;

import kotlin.text.StringsKt;

public enum OperatorMode {
    NONE("none"),
    OPERATOR("operator");
    
    public static final Companion Companion;
    private final String value;

    private OperatorMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
    static {
        Companion = new Companion();
    }

    public static final class Companion {
        // Falls back to NONE when no mode matches the given value.
        public static OperatorMode fromValue(String value) {
            OperatorMode[] modes = OperatorMode.values();
            int count = modes.length;
            int index = 0;
            do {
                if (index >= count) {
                    return OperatorMode.NONE;
                }
                OperatorMode operatorMode = modes[index];
                // The scan runs in declaration order and ignores case: "OPERATOR" yields OPERATOR,
                // while null or any other text fails both constants and returns NONE.
                if (StringsKt.equals(operatorMode.getValue(), value, true)) {
                    return operatorMode;
                }
                ++index;
            } while (true);
        }
    }

}
