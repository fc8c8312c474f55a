/*
 * Maps each of four button variants to colour resource ids for its content in active and inactive
 * states and for its tint in normal, pressed and disabled states. Each getter switches on the
 * constant's ordinal, not on the stored value. Reordering the constants would therefore change the
 * colours they get, even if their values stayed the same.
 */
package io.ui;

import com.belsaro.R;

import kotlin.NoWhenBranchMatchedException;

public enum ButtonVariant {
    PRIMARY(0),
    SECONDARY(1),
    DESTRUCTIVE(2),
    TERTIARY(3);

    private final int value;

    /**
     * Returns a colour resource id, not an ARGB colour; a caller has to resolve it against a
     * Context before drawing with it.
     */
    public final int getActiveContentColor() {
        int color;
        // Ordinal 0 is PRIMARY, 1 SECONDARY, 2 DESTRUCTIVE and 3 TERTIARY. With only these four
        // constants the default branch cannot be reached; it only makes the match exhaustive.
        switch (this.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 3: {
                color = R.color.arg_colorBlack;
                break;
            }
            case 2: {
                color = R.color.arg_colorRed60;
                break;
            }
            case 1: {
                color = R.color.arg_colorBlack;
                break;
            }
            case 0: {
                // Case 0 has no break, but it is the last case, so control leaves the switch with
                // this assignment kept.
                color = R.color.arg_colorWhite;
            }
        }
        return color;
    }

    /**
     * Same ordinal mapping as getActiveContentColor, here giving the background tint for the
     * disabled state; PRIMARY, for example, gets arg_colorGray30.
     */
    public final int getDisabledTintColor() {
        int color;
        switch (this.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 3: {
                color = R.color.arg_colorWhiteTransparent50;
                break;
            }
            case 2: {
                color = R.color.arg_colorRed5;
                break;
            }
            case 1: {
                color = R.color.arg_colorGray4;
                break;
            }
            case 0: {
                color = R.color.arg_colorGray30;
            }
        }
        return color;
    }

    public final int getInactiveContentColor() {
        int color;
        switch (this.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 3: {
                color = R.color.arg_colorGrayTransparent60;
                break;
            }
            case 2: {
                color = R.color.arg_colorRed40;
                break;
            }
            case 1: {
                color = R.color.arg_colorGray40;
                break;
            }
            case 0: {
                color = R.color.arg_colorWhiteTransparent70;
            }
        }
        return color;
    }

    /**
     * Tint for the resting enabled state; getPressedTintColor gives the matching pressed colour
     * for each ordinal.
     */
    public final int getNormalTintColor() {
        int color;
        switch (this.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 3: {
                color = R.color.arg_colorWhite;
                break;
            }
            case 2: {
                color = R.color.arg_colorRed10;
                break;
            }
            case 1: {
                color = R.color.arg_colorGray10;
                break;
            }
            case 0: {
                color = R.color.arg_colorBlack;
            }
        }
        return color;
    }

    public final int getPressedTintColor() {
        int color;
        switch (this.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 3: {
                color = R.color.arg_colorGray4;
                break;
            }
            case 2: {
                color = R.color.arg_colorRed20;
                break;
            }
            case 1: {
                color = R.color.arg_colorGray15;
                break;
            }
            case 0: {
                color = R.color.arg_colorGrey80;
            }
        }
        return color;
    }

    /**
     * For every constant here the value equals the ordinal, but none of the colour getters read
     * it.
     */
    ButtonVariant(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
