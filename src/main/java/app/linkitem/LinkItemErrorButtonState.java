/*
 * Holds one button as an immutable value: its ButtonVariant, its title string resource id, and the
 * LinkItemAction it triggers. Two buttons are equal when all three fields are equal.
 */
package app.linkitem;

import io.ui.ButtonVariant;

/**
 * Represents the required state for a button within an {@link LinkItemErrorScreenState}.
 */
public final class LinkItemErrorButtonState {

    public final ButtonVariant type;
    public final int titleResId;
    public final LinkItemAction action;

    public LinkItemErrorButtonState(
            ButtonVariant type,
            int titleResId,
            LinkItemAction action
    ) {
        this.type = type;
        this.titleResId = titleResId;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LinkItemErrorButtonState)) {
            return false;
        }
        LinkItemErrorButtonState that = (LinkItemErrorButtonState) obj;

        // type is compared with != and so by reference, while action is compared with equals. A
        // null type or action makes hashCode throw NullPointerException, and a null action also
        // makes equals throw.
        if (type != that.type) {
            return false;
        }
        if (titleResId != that.titleResId) {
            return false;
        }
        if (!action.equals(that.action)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31 * result + titleResId;
        result = 31 * result + action.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "LinkItemErrorButtonState(type=" + type + ", titleResId=" + titleResId + ", action=" + action + ")";
    }
}
