package accountdeletion;

/**
 * Screen-level navigation for the account deletion flow, with open and close actions.
 */
public interface AccountDeletionNavigator {

    void openDeleteAccount();

    void closeDeleteAccount();
}
