package accidentoverview;

/**
 * The accident overview screen's component; it holds its parent component.
 */
public final class AccidentOverviewComponent {
    public final AccidentOverviewParentComponent parent;

    public AccidentOverviewComponent(AccidentOverviewParentComponent parent) {
        this.parent = parent;
    }
}
