/*
 * Four button kinds, each holding a fixed integer that getValue returns.
 */
package io.ui;

public enum ButtonKind {
    PRIMARY(0),
    SECONDARY(1),
    DESTRUCTIVE(2),
    DISABLED(3);

    private final int value;

    ButtonKind(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
