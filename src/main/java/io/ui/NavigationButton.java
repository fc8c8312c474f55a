/*
 * Two navigation actions, back and close. Each is mapped by ordinal to an icon drawable resource
 * id and to the fixed automation id "backButton" or "closeButton".
 */
package io.ui;

import com.belsaro.R;

import kotlin.NoWhenBranchMatchedException;

public enum NavigationButton {
    BACK(0),
    CLOSE(1);

    private final int value;

    /**
     * Ordinal 1 (CLOSE) gives arg_ic_nav_close and ordinal 0 (BACK) gives arg_ic_nav_back; the
     * default branch cannot be reached with two constants.
     */
    public final int getIconResId() {
        int iconResId;
        switch (this.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 1: {
                iconResId = R.drawable.arg_ic_nav_close;
                break;
            }
            case 0: {
                iconResId = R.drawable.arg_ic_nav_back;
            }
        }
        return iconResId;
    }

    public final String getAutomationId() {
        String automationId;
        switch (this.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 1: {
                automationId = "closeButton";
                break;
            }
            case 0: {
                automationId = "backButton";
            }
        }
        return automationId;
    }

    /**
     * The value matches the ordinal, but both getters switch on the ordinal, not on this field.
     */
    NavigationButton(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
