package accidentoverview;

/**
 * Implemented by the activity that hosts the accident overview screen; gives the screen its
 * parent component.
 */
public interface AccidentOverviewParentProvider {
    AccidentOverviewParentComponent getAccidentOverviewParentComponent();
}
