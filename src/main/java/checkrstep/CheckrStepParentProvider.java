package checkrstep;

/**
 * Implemented by the activity that hosts the Checkr flow's steps.
 */
public interface CheckrStepParentProvider {
    CheckrStepComponent checkrStepComponent();
}
