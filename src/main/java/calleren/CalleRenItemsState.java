/*
 * An immutable pair of flags saying whether the "other provider" item and the "all providers" item
 * are visible. Two states are equal exactly when both flags match.
 */
package calleren;

import ae.StringBuilders;

public final class CalleRenItemsState {

    public final boolean isAllProvidersItemVisible;
    public final boolean isOtherProviderItemVisible;

    /**
     * The constructor takes the other-provider flag first, the reverse of the field declaration
     * order. Swapping the arguments at a call site silently flips which item shows.
     */
    public CalleRenItemsState(boolean isOtherProviderItemVisible, boolean isAllProvidersItemVisible) {
        this.isOtherProviderItemVisible = isOtherProviderItemVisible;
        this.isAllProvidersItemVisible = isAllProvidersItemVisible;
    }

    public final String toString() {
        // The printed name, StaticCalleRenItemsState, differs from the class name.
        StringBuilder builder = StringBuilders.create("StaticCalleRenItemsState(isOtherProviderItemVisible=");
        builder.append(this.isOtherProviderItemVisible);
        builder.append(", isAllProvidersItemVisible=");
        builder.append(this.isAllProvidersItemVisible);
        builder.append(')');
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalleRenItemsState)) {
            return false;
        }
        CalleRenItemsState calleRenItemsState = (CalleRenItemsState) obj;
        if (this.isOtherProviderItemVisible != calleRenItemsState.isOtherProviderItemVisible) {
            return false;
        }
        if (this.isAllProvidersItemVisible != calleRenItemsState.isAllProvidersItemVisible) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each flag becomes 0 or 1 for the hash.
        int other = this.isOtherProviderItemVisible ? 1 : 0;
        int all = this.isAllProvidersItemVisible ? 1 : 0;
        // Worked values: other=true and all=false give 31, both true give 32, and both false give
        // 0, so all four states hash differently.
        return other * 31 + all;
    }
}
