/*
 * Closed set of deep-link states, each with an enabled flag fixed by its subclass: DeepLinkEnabled
 * and DeepLinkOpen are true, and every other case is false. The stateless cases are singletons
 * without equals overrides, so they compare by identity and callers should use INSTANCE. The three
 * partner cases carry a partner and an account list, and one of them also carries an optional
 * account id. These three define equality, hashing and text over exactly those fields.
 */
package app.model;

import app.ixlatec.Account;

import app.search.SearchResultsAdapter;

import ae.StringBuilders;

import text.BracketWrapper;

import be0.ConcatHelper;

import app.window.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DeepLinkStatus {
    /**
     * Set once by each subclass constructor; no case lets a caller choose it.
     */
    public final boolean enabled;

    public DeepLinkStatus(boolean enabled) { this.enabled = enabled; }

    public static final class DeepLinkEnabled extends DeepLinkStatus {
        /**
         * Shared instance. A separately constructed DeepLinkEnabled would not equal it, because
         * equality is by identity.
         */
        public static final DeepLinkEnabled INSTANCE = new DeepLinkEnabled();
        public DeepLinkEnabled() { super(true); }
    }

    public static final class DeepLinkDisabled extends DeepLinkStatus {
        public static final DeepLinkDisabled INSTANCE = new DeepLinkDisabled();
        public DeepLinkDisabled() { super(false); }
    }

    public static final class DeepLinkPayDistributionUpdate extends DeepLinkStatus {
        public final List<Account> accounts;
        public final String accountId;
        public final SearchResultsAdapter.SearchItem partner;

        public DeepLinkPayDistributionUpdate(
                SearchResultsAdapter.SearchItem partner,
                List<Account> accounts,
                String accountId
        ) {
            // Always disabled, whatever data it carries.
            super(false);
            // A null partner or accounts throws here; accountId is not checked and may be null.
            Intrinsics.checkNotNullParameter(partner, "partner");
            Intrinsics.checkNotNullParameter(accounts, "accounts");
            this.partner = partner;
            this.accounts = accounts;
            this.accountId = accountId;
        }

        @Override
        public final int hashCode() {
            // A null accountId hashes as zero, since the constructor and equals accept it.
            int hashCode = partner.hashCode() * 31;
            int hashCode2 = HashHelper.combine(accounts, hashCode, 31);
            return (accountId == null ? 0 : accountId.hashCode()) + hashCode2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DeepLinkPayDistributionUpdate)) return false;
            DeepLinkPayDistributionUpdate o = (DeepLinkPayDistributionUpdate) other;
            // The fields compared here are the same ones hashCode uses, so equal objects hash
            // alike.
            if (!Intrinsics.areEqual(partner, o.partner)) return false;
            if (!Intrinsics.areEqual(accounts, o.accounts)) return false;
            if (!Intrinsics.areEqual(accountId, o.accountId)) return false;
            return true;
        }

        @Override
        public final String toString() {
            // The text starts with "DeepLinkPayDistributionUpdate(partner=" and is followed by the
            // partner, the accounts and the accountId.
            StringBuilder sb = StringBuilders.create("DeepLinkPayDistributionUpdate(partner=");
            sb.append(partner);
            sb.append(", accounts=");
            sb.append(accounts);
            sb.append(", accountId=");
            String str = accountId;
            return ConcatHelper.appendLast(sb, str);
        }
    }

    /**
     * Partner case without an account id; it has the same null rules and disabled flag as the
     * update case.
     */
    public static final class DeepLinkForms extends DeepLinkStatus {
        public final List<Account> accounts;
        public final SearchResultsAdapter.SearchItem partner;

        public DeepLinkForms(SearchResultsAdapter.SearchItem partner, List<Account> accounts) {
            super(false);
            Intrinsics.checkNotNullParameter(partner, "partner");
            Intrinsics.checkNotNullParameter(accounts, "accounts");
            this.partner = partner;
            this.accounts = accounts;
        }

        @Override
        public final int hashCode() {
            // Example: a partner hash of 2 and an accounts hash of 5 give 2*31+5 = 67. Int
            // overflow wraps silently, which is acceptable for a hash.
            int hashCode = partner.hashCode() * 31;
            int hashCode2 = accounts.hashCode() + hashCode;
            return hashCode2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DeepLinkForms)) return false;
            DeepLinkForms o = (DeepLinkForms) other;
            if (!Intrinsics.areEqual(partner, o.partner)) return false;
            // Lists compare with List.equals, so the same accounts in the same order are equal
            // whatever the list class.
            if (!Intrinsics.areEqual(accounts, o.accounts)) return false;
            return true;
        }

        @Override
        public final String toString() {
            Object searchItem = partner;
            Object listAccount = accounts;
            StringBuilder sb = StringBuilders.create("DeepLinkForms(partner=");
            sb.append(searchItem);
            sb.append(", accounts=");
            String wrapList = BracketWrapper.wrapList(sb, listAccount, ')');
            return wrapList;
        }
    }

    /**
     * Same shape and rules as DeepLinkForms, but a separate final type. The instanceof check in
     * equals means an instance of one class never equals an instance of the other.
     */
    public static final class DeepLinkDefaultStatus extends DeepLinkStatus {
        public final List<Account> accounts;
        public final SearchResultsAdapter.SearchItem partner;

        public DeepLinkDefaultStatus(SearchResultsAdapter.SearchItem partner, List<Account> accounts) {
            super(false);
            Intrinsics.checkNotNullParameter(partner, "partner");
            Intrinsics.checkNotNullParameter(accounts, "accounts");
            this.partner = partner;
            this.accounts = accounts;
        }

        @Override
        public final int hashCode() {
            int hashCode = partner.hashCode() * 31;
            int hashCode2 = accounts.hashCode() + hashCode;
            return hashCode2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DeepLinkDefaultStatus)) return false;
            DeepLinkDefaultStatus o = (DeepLinkDefaultStatus) other;
            if (!Intrinsics.areEqual(partner, o.partner)) return false;
            if (!Intrinsics.areEqual(accounts, o.accounts)) return false;
            return true;
        }

        @Override
        public final String toString() {
            Object searchItem = partner;
            Object listAccount = accounts;
            StringBuilder sb = StringBuilders.create("DeepLinkDefaultStatus(partner=");
            sb.append(searchItem);
            sb.append(", accounts=");
            String wrapList = BracketWrapper.wrapList(sb, listAccount, ')');
            return wrapList;
        }
    }

    /**
     * Second enabled singleton. Its flag matches DeepLinkEnabled, but the two are different
     * objects and never equal.
     */
    public static final class DeepLinkOpen extends DeepLinkStatus {
        public static final DeepLinkOpen INSTANCE = new DeepLinkOpen();
        public DeepLinkOpen() { super(true); }
    }
}
