/*
 * Defines the state values held by the alternate view model's LiveData. An initial state holds the
 * link item and whether the action button is hidden, and an alternate-button state holds a title
 * and the item-and-account pair. Both subclasses define equality, hashing and string forms over
 * all of their fields, so two states built from equal values compare equal. AlternateObserver
 * posts the alternate-button variant.
 */
package app.viewmodel.alternate;

import app.ixlatec.Account;
import app.ixlatec.LinkItemSearchResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.search.SearchResultsAdapter;

import strings.StringBuilders;


import kotlin.Pair;

import app.errordetails.TextResource;

public abstract class LinkState {
    public LinkState() {
    }

    /**
     * Constructor that takes a marker; both subclasses call it with null, and the argument is
     * ignored.
     */
    public LinkState(DefaultConstructorMarker marker) {
    }

    public static final class InitialState extends LinkState {
        public final LinkItemSearchResponse.LinkItem linkItem;
        public final boolean isActionButtonGone;

        public InitialState(LinkItemSearchResponse.LinkItem linkItem, boolean isActionButtonGone) {
            super(null);
            this.linkItem = linkItem;
            this.isActionButtonGone = isActionButtonGone;
        }

        @Override
        public final String toString() {
            // Renders as Initial(linkItem=..., isActionButtonGone=...), using a label shorter than
            // the class name.
            StringBuilder builder = StringBuilders.start("Initial(linkItem=");
            builder.append(this.linkItem);
            builder.append(", isActionButtonGone=");
            return builder.append(this.isActionButtonGone).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InitialState)) {
                return false;
            }
            InitialState initialState = (InitialState) obj;
            if (!Intrinsics.areEqual(this.linkItem, initialState.linkItem)) {
                return false;
            }
            return this.isActionButtonGone == initialState.isActionButtonGone;
        }

        @Override
        public final int hashCode() {
            // Combines the item hash and the flag as 31*h + (1 or 0); an item hashing to 5 with
            // the flag set gives 156.
            int hashCode = this.linkItem.hashCode() * 31;
            int actionButtonHash = this.isActionButtonGone ? 1 : 0;
            return hashCode + actionButtonHash;
        }
    }

    public static final class AlternateButtonState extends LinkState {
        public final TextResource title;
        public final Pair<SearchResultsAdapter.SearchItem, Account> linkItemAndAccount;

        public AlternateButtonState(TextResource title, Pair<SearchResultsAdapter.SearchItem, Account> linkItemAndAccount) {
            super(null);
            this.title = title;
            this.linkItemAndAccount = linkItemAndAccount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AlternateButtonState)) {
                return false;
            }
            AlternateButtonState alternateButtonState = (AlternateButtonState) obj;
            if (!Intrinsics.areEqual(this.title, alternateButtonState.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.linkItemAndAccount, alternateButtonState.linkItemAndAccount);
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the title hash plus the pair hash, built from the same two
            // fields that equals compares.
            int hashCode = this.title.hashCode() * 31;
            return this.linkItemAndAccount.hashCode() + hashCode;
        }

        @Override
        public final String toString() {
            // Prints as AlternateLinkItemButton(...) rather than under the class name.
            StringBuilder builder = StringBuilders.start("AlternateLinkItemButton(title=");
            builder.append(this.title);
            builder.append(", linkItemAndAccount=");
            builder.append(this.linkItemAndAccount);
            builder.append(')');
            return builder.toString();
        }
    }
}
