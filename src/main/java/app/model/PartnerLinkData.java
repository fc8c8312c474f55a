/*
 * Mutable holder for one partner link: the partner item, its hint type, the link state, the
 * account number, name and token, and the partner's sync status. Only dataPartner is checked for
 * null, so every other field may be null. All fields stay public and writable after construction,
 * and equality is by identity.
 */
package app.model;

import app.ixlatec.LinkItemSearchResponse;
import app.ixlatec.LinkState;
import app.ixlatec.SyncStatus;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerLinkData {
    public LinkState account;
    public String accountName;
    public String accountNumber;
    public String accountToken;
    public LinkItemSearchResponse.LinkItem dataPartner;
    public LinkItemSearchResponse.LinkItem.LinkItemHint dataPartnerType;
    public SyncStatus partnerStatus;

    public PartnerLinkData(
            LinkItemSearchResponse.LinkItem dataPartner,
            LinkItemSearchResponse.LinkItem.LinkItemHint dataPartnerType,
            LinkState account,
            String accountNumber,
            String accountName,
            SyncStatus partnerStatus,
            String accountToken
    ) {
        // A null dataPartner throws before any field is assigned.
        Intrinsics.checkNotNullParameter(dataPartner, "dataPartner");
        this.dataPartner = dataPartner;
        this.dataPartnerType = dataPartnerType;
        this.account = account;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.partnerStatus = partnerStatus;
        this.accountToken = accountToken;
    }
}
