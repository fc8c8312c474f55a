package distribution;

import app.model.UiText;

/**
 * Card rows of the pay-split edit list.
 */
public final class CardModels {
    private CardModels() {
    }

    /**
     * One card row: id and name, the attribute label, whether the subtitle is hidden and the
     * attribute subtitle shown, the text and icon color resources, and the option action (none when
     * the card offers no option).
     */
    public static final class CardEntry {
        public final String id;
        public final String name;
        public final UiText attrLabel;
        public final boolean subtitleHidden;
        public final boolean attrSubtitleVisible;
        public final int textColor;
        public final int iconColor;
        public final CardAction action;

        public CardEntry(String id, String name, UiText attrLabel, boolean subtitleHidden, boolean attrSubtitleVisible,
                         int textColor, int iconColor, CardAction action) {
            this.id = id;
            this.name = name;
            this.attrLabel = attrLabel;
            this.subtitleHidden = subtitleHidden;
            this.attrSubtitleVisible = attrSubtitleVisible;
            this.textColor = textColor;
            this.iconColor = iconColor;
            this.action = action;
        }

        public enum CardAction {
            Remove,
            Restore
        }
    }
}
