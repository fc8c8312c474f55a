package camera.settings;

/**
 * Records whether the last value read from the settings had to be corrected.
 */
public final class ValidationState {
    /**
     * Shared by all getters on one settings object and overwritten by each bounded read.
     */
    public boolean adjusted;
}
