package accountdeletion;

/**
 * Screen-level navigation for the account deletion flow, with open and close actions.
 */
public interface AccountDeletionNavigator {

    void openDeleteAccount();

    void closeDeleteAccount();

    /** The deletion screen's detail row: the page that explains what deleting the account does. */
    default void openDetail() {
        openDeleteAccount();
    }
}
