package actions;

/**
 * What a card screen with an icon, a primary and a secondary button (ActionBindingBase, e.g. the
 * background check's camera permission step) is bound to: the taps go to its target.
 */
public class ActionHandler {
    public final Target target;

    public ActionHandler(Target target) {
        this.target = target;
    }

    /** Receives the card's three taps. */
    public interface Target {
        void onIconClick();

        void onActionClick();

        void onSecondaryClick();
    }
}
