/*
 * Builds search result items from a resolved link item and an optional account, and picks the
 * status label a row shows from those items. toListItem flattens the account's connection and pay
 * distribution data into a SearchItem. resolveStatus later reads those fields, with a flag from
 * the caller, to choose a ConnectionStatus, or null when no label applies.
 */
package app.search;

import app.ixlatec.Account;
import app.ixlatec.ConnectionInfo;
import app.ixlatec.ErrorMapping;
import app.ixlatec.LinkItemSearchResponse;
import app.ixlatec.LinkState;
import app.ixlatec.SyncStatus;
import app.ixlatec.SyncStatusResult;
import app.deeplink.ResolvedLinkItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemStatusKt {

    /**
     * Maps enum ordinals to small case numbers read by resolveStatus; any ordinal not listed stays
     * 0 and so matches no branch there.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] payDistributionMapping = new int[SyncStatus.values().length];
            payDistributionMapping[SyncStatus.USER_ACTION_REQUIRED.ordinal()] = 1;
            payDistributionMapping[SyncStatus.AWAITING_CONFIRMATION.ordinal()] = 2;
            payDistributionMapping[SyncStatus.SUCCESS.ordinal()] = 3;
            payDistributionMapping[SyncStatus.IDLE.ordinal()] = 4;
            payDistributionMapping[SyncStatus.ERROR.ordinal()] = 5;
            $EnumSwitchMapping$0 = payDistributionMapping;
            int[] partnerMapping = new int[LinkState.values().length];
            partnerMapping[LinkState.AWAITING_MFA.ordinal()] = 1;
            partnerMapping[LinkState.ERROR.ordinal()] = 2;
            partnerMapping[LinkState.CONNECTED.ordinal()] = 3;
            $EnumSwitchMapping$1 = partnerMapping;
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: submitted documents come first, then a
     * partner link in progress, then a connected link that needs no pay distribution update. Null
     * means no label, and the adapter then shows the login hint instead.
     */
    public static final ConnectionStatus resolveStatus(SearchResultsAdapter.SearchItem item, boolean shouldUpdatePayDistribution) {
        if (item.hasSubmittedDocuments) {
            return ConnectionStatus.Connected;
        }
        LinkState partnerStatus = item.partnerStatus;
        if (partnerStatus != null && partnerStatus.isInProgress()) {
            return ConnectionStatus.Connecting;
        }
        if (partnerStatus == LinkState.CONNECTED && !shouldUpdatePayDistribution) {
            return ConnectionStatus.Connected;
        }
        // A null partner status becomes -1 and, like unmapped states, ends in null because the
        // checks above did not match.
        int partnerIndex = partnerStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$1[partnerStatus.ordinal()];
        if (partnerIndex == 1) {
            return ConnectionStatus.TakeAction;
        }
        if (partnerIndex == 2) {
            // An ERROR with the auth required code asks the user to act. Other errors show Error
            // only if the account was connected before and otherwise fall through to null; for
            // example, an ERROR with another code and wasConnected false gives null.
            if (Intrinsics.areEqual(item.partnerErrorCode, ErrorMapping.ErrorCode.AUTH_REQUIRED.getRaw())) {
                return ConnectionStatus.TakeAction;
            }
            if (item.wasConnected) {
                return ConnectionStatus.Error;
            }
        } else if (partnerIndex == 3) {
            // Reached only when the link is CONNECTED and shouldUpdatePayDistribution is true, so
            // the pay distribution state decides the label.
            SyncStatus payDistributionStatus = item.payDistributionStatus;
            if (payDistributionStatus != null && payDistributionStatus.isInProgress()) {
                return ConnectionStatus.Connecting;
            }
            int payDistributionIndex = payDistributionStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[payDistributionStatus.ordinal()];
            // Cases 1 and 2 are USER_ACTION_REQUIRED and AWAITING_CONFIRMATION, while SUCCESS and
            // IDLE count as Connected; for example, CONNECTED with SUCCESS gives Connected.
            if (payDistributionIndex == 1 || payDistributionIndex == 2) {
                return ConnectionStatus.TakeAction;
            }
            if (payDistributionIndex == 3 || payDistributionIndex == 4) {
                return ConnectionStatus.Connected;
            }
            if (payDistributionIndex == 5) {
                return ConnectionStatus.Error;
            }
        }
        return null;
    }

    /**
     * A null account gives an item that holds only the link item and hint, with a null id,
     * statuses and error codes, and both flags false.
     */
    public static final SearchResultsAdapter.SearchItem toListItem(ResolvedLinkItem resolvedLinkItem, Account account) {
        Intrinsics.checkNotNullParameter(resolvedLinkItem, "linkItem");
        LinkItemSearchResponse.LinkItem linkItem = resolvedLinkItem.value;
        LinkItemSearchResponse.LinkItem.LinkItemHint linkItemHint = resolvedLinkItem.loginHint;
        String accountId = account == null ? null : account.getId();
        LinkState linkState = null;
        ConnectionInfo connection = account == null ? null : account.getConnection();
        String partnerErrorCode = connection == null ? null : connection.getErrorCode();
        ConnectionInfo connection2 = account == null ? null : account.getConnection();
        if (connection2 != null) {
            linkState = connection2.getStatus();
        }
        SyncStatus syncStatusResult = null;
        SyncStatusResult payDistribution = account == null ? null : account.getPayDistribution();
        if (payDistribution != null) {
            syncStatusResult = payDistribution.getStatus();
        }
        String payDistributionError = payDistribution == null ? null : payDistribution.getErrorCode();
        Boolean hasSubmittedDocuments = account == null ? null : account.getHasSubmittedDocuments();
        // A missing hasSubmittedDocuments value counts as false, and wasConnected is true only
        // when the account reports exactly TRUE.
        if (hasSubmittedDocuments == null) {
            hasSubmittedDocuments = Boolean.FALSE;
        }
        return new SearchResultsAdapter.SearchItem(accountId, linkState, partnerErrorCode, linkItem, linkItemHint, syncStatusResult, payDistributionError, hasSubmittedDocuments.booleanValue(), Intrinsics.areEqual(account == null ? null : account.getWasConnected(), Boolean.TRUE));
    }
}
