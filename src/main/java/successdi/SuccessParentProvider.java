package successdi;

/**
 * Implemented by the activity that hosts the success steps of the Checkr flow.
 */
public interface SuccessParentProvider {
    SuccessDependencies getSuccessDependencies();
}
