package thankyou;

/**
 * The thank-you screen's component; it holds its parent component.
 */
public final class ThankYouComponent {
    public final ThankYouParentComponent parent;

    public ThankYouComponent(ThankYouParentComponent parent) {
        this.parent = parent;
    }
}
