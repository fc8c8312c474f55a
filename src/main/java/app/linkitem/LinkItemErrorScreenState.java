/*
 * Holds everything the link item error screen needs as an immutable value: an icon resource id,
 * the title and message texts, and two optional buttons. Equality and the hash cover every field.
 */
package app.linkitem;

import app.model.UiText;

/**
 * Represents the required state for the error screen of a link item: an icon, a title, a message
 * and up to two buttons.
 */
public final class LinkItemErrorScreenState {

    public final int iconResId;
    public final UiText title;
    public final UiText message;
    /**
     * Either button may be null when the view model has no action for that slot. equals treats two
     * nulls as equal, and hashCode counts a null as 0.
     */
    public final LinkItemErrorButtonState firstButton;
    public final LinkItemErrorButtonState secondButton;


    public LinkItemErrorScreenState(
            int iconResId,
            UiText title,
            UiText message,
            LinkItemErrorButtonState firstButton,
            LinkItemErrorButtonState secondButton
    ) {
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LinkItemErrorScreenState)) {
            return false;
        }
        LinkItemErrorScreenState that = (LinkItemErrorScreenState) obj;

        if (iconResId != that.iconResId) {
            return false;
        }
        // title and message are required here: if either is null in this object, equals and
        // hashCode throw NullPointerException.
        if (!title.equals(that.title)) {
            return false;
        }
        if (!message.equals(that.message)) {
            return false;
        }
        if (firstButton != null ? !firstButton.equals(that.firstButton) : that.firstButton != null) {
            return false;
        }
        if (secondButton != null ? !secondButton.equals(that.secondButton) : that.secondButton != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the icon id and folds in each field with the factor 31. Because the
        // position of each field matters, the same button in the first slot versus the second slot
        // generally produces a different hash.
        int result = iconResId;
        result = 31 * result + title.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (firstButton != null ? firstButton.hashCode() : 0);
        result = 31 * result + (secondButton != null ? secondButton.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LinkItemErrorScreenState(iconResId=" + iconResId + ", title=" + title
                + ", message=" + message + ", firstButton=" + firstButton
                + ", secondButton=" + secondButton + ")";
    }
}
