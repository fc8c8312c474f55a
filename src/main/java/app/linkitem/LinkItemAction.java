/*
 * Defines the closed set of actions that a button on the link item error screen can trigger. Done,
 * TryAgain and Dismiss carry no data and are shared singletons, so they compare by identity.
 * ReauthAccount, RevokeAccess and UpdatePayAllocation carry account and link item ids and compare
 * by those values. The view model creates these actions and stores each one inside a button state.
 */
package app.linkitem;

/**
 * Represents the action to perform in response to an {@link LinkItemErrorButtonState} being tapped.
 */
public abstract class LinkItemAction {

    /**
     * The constructor is private, so only the classes nested here can extend this type, and no
     * code outside this file can add new actions.
     */
    private LinkItemAction() {}

    /**
     * Finish the flow.
     */
    public static final class Done extends LinkItemAction {

        /**
         * The constructor is private, so INSTANCE is the only Done there is, and comparing by
         * identity is enough; TryAgain and Dismiss follow the same pattern.
         */
        public static final Done INSTANCE = new Done();

        private Done() {}
    }

    /**
     * Try again to connect on this link item.
     */
    public static final class TryAgain extends LinkItemAction {

        public static final TryAgain INSTANCE = new TryAgain();

        private TryAgain() {}
    }

    /**
     * Reauthenticate an account.
     */
    public static final class ReauthAccount extends LinkItemAction {

        /**
         * Both equals and hashCode read this id, so a null accountId makes either method throw
         * NullPointerException when called on this object.
         */
        public final String accountId;

        public ReauthAccount(String accountId) {
            this.accountId = accountId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ReauthAccount)) {
                return false;
            }
            ReauthAccount that = (ReauthAccount) obj;

            if (!accountId.equals(that.accountId)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return accountId.hashCode();
        }

        @Override
        public final String toString() {
            return "ReauthAccount(accountId=" + accountId + ")";
        }
    }

    /**
     * Revoke access to an account.
     */
    public static final class RevokeAccess extends LinkItemAction {

        /**
         * Both ids take part in equals and hashCode, with the same null rule as ReauthAccount.
         */
        public final String linkItemId;
        public final String accountId;

        public RevokeAccess(String linkItemId, String accountId) {
            this.linkItemId = linkItemId;
            this.accountId = accountId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof RevokeAccess)) {
                return false;
            }
            RevokeAccess that = (RevokeAccess) obj;

            if (!linkItemId.equals(that.linkItemId)) {
                return false;
            }
            if (!accountId.equals(that.accountId)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Each hash is folded in with the factor 31. Take linkItemId "a" (hash 97) and
            // accountId "b" (hash 98): the result is 31*97+98 = 3105. Swapping the two ids gives
            // 31*98+97 = 3135, so the order of the ids changes the hash.
            int result = linkItemId.hashCode();
            result = 31 * result + accountId.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "RevokeAccess(linkItemId=" + linkItemId + ", accountId=" + accountId + ")";
        }
    }

    /**
     * Dismiss the error screen.
     */
    public static final class Dismiss extends LinkItemAction {

        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {}
    }

    /**
     * Update the pay allocation ("pay distribution") of an existing account.
     */
    public static final class UpdatePayAllocation extends LinkItemAction {

        /**
         * UpdatePayAllocation has the same two ids and the same shape of equality as RevokeAccess.
         * The two types never equal each other, because each equals method checks for its own
         * class.
         */
        public final String linkItemId;
        public final String accountId;

        public UpdatePayAllocation(
                String linkItemId,
                String accountId
        ) {
            this.linkItemId = linkItemId;
            this.accountId = accountId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof UpdatePayAllocation)) {
                return false;
            }
            UpdatePayAllocation that = (UpdatePayAllocation) obj;

            if (!linkItemId.equals(that.linkItemId)) {
                return false;
            }
            if (!accountId.equals(that.accountId)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            int result = linkItemId.hashCode();
            result = 31 * result + accountId.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "UpdatePayAllocation(linkItemId=" + linkItemId + ", accountId=" + accountId + ")";
        }
    }
}
