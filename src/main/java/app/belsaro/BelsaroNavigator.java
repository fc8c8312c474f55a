package app.belsaro;

/**
 * Navigation actions for entering and leaving the Belsaro flow.
 */
public interface BelsaroNavigator {
    void launchBelsaro();
    void closeBelsaro();
}
