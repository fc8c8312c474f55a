package thankyou;

/**
 * Implemented by the activity that hosts the thank-you screen; gives the screen its parent component.
 */
public interface ThankYouParentProvider {
    ThankYouParentComponent thankYouParent();
}
