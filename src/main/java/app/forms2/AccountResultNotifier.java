/*
 * Turns a change between two snapshots of an account into at most four callbacks on the result
 * listener held by the shared instance's config: account connected, pay distribution success,
 * account error and pay distribution error. Each callback fires only on an edge, when the current
 * status equals the target value and the previous status differs from it. The previous status is
 * null when there is no previous snapshot, or when that snapshot has no connection or pay
 * distribution. Four static maps keyed by account id record whether each callback was already
 * sent, so a repeated edge does not notify twice. An in-progress status resets the matching flag
 * to false, so the next completion can notify again.
 */
package app.forms2;

import com.belsaro.Belsaro;

import app.ixlatec.Account;
import app.ixlatec.LinkState;
import app.ixlatec.ConnectionInfo;
import app.ixlatec.SyncStatusResult;
import app.ixlatec.SyncStatus;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AccountResultNotifier {
   // Per account id: whether the matching callback has already been sent.
   public static final LinkedHashMap connectedNotified = new LinkedHashMap<>();
   /**
    * Set to TRUE after onPayDistributionSuccess fires, and reset to FALSE while the pay
    * distribution is scanning, updating or update scheduled.
    */
   public static final LinkedHashMap paySuccessNotified = new LinkedHashMap<>();
   /**
    * Set to TRUE after onAccountError fires, and reset by the same pending or authenticating link
    * states that reset connectedNotified.
    */
   public static final LinkedHashMap accountErrorNotified = new LinkedHashMap<>();
   /**
    * Set to TRUE after onPayDistributionError fires, and reset by the same in-progress sync
    * statuses as paySuccessNotified.
    */
   public static final LinkedHashMap payErrorNotified = new LinkedHashMap<>();

   /**
    * account and its id must be non-null, because every flag lookup checks the id. previous may be
    * null, which makes every previous status null, so a first snapshot already in CONNECTED,
    * SUCCESS or ERROR notifies at once. userId and linkItemId are checked only when a callback
    * fires; if one is null, checkNotNull throws after any earlier callbacks in this call have gone
    * out.
    */
   public static final void dispatchStateChanges(Account account, Account previous) {
      Intrinsics.checkNotNullParameter(account, "account");
      ConnectionInfo connection = account.getConnection();
      SyncStatus lastSyncStatus = null;
      LinkState linkState;
      if (connection != null) {
         linkState = connection.getStatus();
      } else {
         linkState = null;
      }

      ConnectionInfo previousConnection;
      LinkState previousLinkState;
      if (previous != null && (previousConnection = previous.getConnection()) != null) {
         previousLinkState = previousConnection.getStatus();
      } else {
         previousLinkState = null;
      }

      LinkState pending = LinkState.PENDING;
      // The reset runs before the check in the same call, so entering pending or authenticating
      // arms the flag again and a later reconnect is reported.
      if (linkState == pending || linkState == LinkState.AUTHENTICATING) {
         Map connected = connectedNotified;
         String accountId = account.getId();
         Intrinsics.checkNotNull(accountId);
         connected.put(accountId, Boolean.FALSE);
      }

      LinkedHashMap connected = connectedNotified;
      String connectedKey = account.getId();
      Intrinsics.checkNotNull(connectedKey);
      Object connectedFlag = connected.get(connectedKey);
      Boolean notified = Boolean.TRUE;
      // An id with no entry is not TRUE, so it counts as not yet notified. Example: previous
      // PENDING and current CONNECTED with the flag FALSE fire onAccountConnected and set the flag
      // TRUE; a later pair of CONNECTED and CONNECTED does nothing because the edge test fails.
      if (!Intrinsics.areEqual(connectedFlag, notified)) {
         LinkState connectedState = LinkState.CONNECTED;
         if (previousLinkState != connectedState && linkState == connectedState) {
            Belsaro.BelsaroResultListener onBelsaroResultListener = Belsaro.Companion.getInstance().getConfig().getOnBelsaroResultListener();
            String accountId = account.getId();
            String userId = account.getUserId();
            Intrinsics.checkNotNull(userId);
            String linkItemId = account.getLinkItemId();
            Intrinsics.checkNotNull(linkItemId);
            onBelsaroResultListener.onAccountConnected(accountId, userId, linkItemId);
            // The flag is written only after the listener returns, so if the listener throws the
            // flag stays unset.
            connected.put(account.getId(), notified);
         }
      }

      SyncStatusResult payDistribution = account.getPayDistribution();
      SyncStatus syncStatus;
      if (payDistribution != null) {
         syncStatus = payDistribution.getStatus();
      } else {
         syncStatus = null;
      }

      SyncStatusResult previousPayDistribution;
      SyncStatus previousSyncStatus;
      if (previous != null && (previousPayDistribution = previous.getPayDistribution()) != null) {
         previousSyncStatus = previousPayDistribution.getStatus();
      } else {
         previousSyncStatus = null;
      }

      SyncStatus scanning = SyncStatus.SCANNING;
      // Any of the three in-progress sync statuses re-arms the success flag.
      if (syncStatus == scanning || syncStatus == SyncStatus.UPDATING || syncStatus == SyncStatus.UPDATE_SCHEDULED) {
         Map paySuccess = paySuccessNotified;
         String accountId = account.getId();
         Intrinsics.checkNotNull(accountId);
         paySuccess.put(accountId, Boolean.FALSE);
      }

      LinkedHashMap paySuccess = paySuccessNotified;
      String paySuccessKey = account.getId();
      Intrinsics.checkNotNull(paySuccessKey);
      if (!Intrinsics.areEqual(paySuccess.get(paySuccessKey), notified)) {
         SyncStatus success = SyncStatus.SUCCESS;
         // Example: previous UPDATING and current SUCCESS fire onPayDistributionSuccess once;
         // SUCCESS followed by SUCCESS does not.
         if (previousSyncStatus != success && syncStatus == success) {
            Belsaro.BelsaroResultListener onBelsaroResultListener = Belsaro.Companion.getInstance().getConfig().getOnBelsaroResultListener();
            String accountId = account.getId();
            String userId = account.getUserId();
            Intrinsics.checkNotNull(userId);
            String linkItemId = account.getLinkItemId();
            Intrinsics.checkNotNull(linkItemId);
            onBelsaroResultListener.onPayDistributionSuccess(accountId, userId, linkItemId);
            paySuccess.put(account.getId(), notified);
         }
      }

      // The error checks read the same statuses again. The error flag is reset only by pending or
      // authenticating, so once an error is reported, a second ERROR edge without passing through
      // those states is not reported.
      ConnectionInfo currentConnection = account.getConnection();
      LinkState currentLinkState;
      if (currentConnection != null) {
         currentLinkState = currentConnection.getStatus();
      } else {
         currentLinkState = null;
      }

      ConnectionInfo lastConnection;
      LinkState lastLinkState;
      if (previous != null && (lastConnection = previous.getConnection()) != null) {
         lastLinkState = lastConnection.getStatus();
      } else {
         lastLinkState = null;
      }

      if (currentLinkState == pending || currentLinkState == LinkState.AUTHENTICATING) {
         Map accountErrors = accountErrorNotified;
         String accountId = account.getId();
         Intrinsics.checkNotNull(accountId);
         accountErrors.put(accountId, Boolean.FALSE);
      }

      LinkedHashMap accountErrors = accountErrorNotified;
      String accountErrorKey = account.getId();
      Intrinsics.checkNotNull(accountErrorKey);
      if (!Intrinsics.areEqual(accountErrors.get(accountErrorKey), notified)) {
         LinkState errorState = LinkState.ERROR;
         // Example: previous CONNECTED and current ERROR fire onAccountError; ERROR followed by
         // ERROR fails the edge test.
         if (lastLinkState != errorState && currentLinkState == errorState) {
            Belsaro.BelsaroResultListener onBelsaroResultListener = Belsaro.Companion.getInstance().getConfig().getOnBelsaroResultListener();
            String accountId = account.getId();
            String userId = account.getUserId();
            Intrinsics.checkNotNull(userId);
            String linkItemId = account.getLinkItemId();
            Intrinsics.checkNotNull(linkItemId);
            onBelsaroResultListener.onAccountError(accountId, userId, linkItemId);
            accountErrors.put(account.getId(), notified);
         }
      }

      SyncStatusResult currentPayDistribution = account.getPayDistribution();
      SyncStatus currentSyncStatus;
      if (currentPayDistribution != null) {
         currentSyncStatus = currentPayDistribution.getStatus();
      } else {
         currentSyncStatus = null;
      }

      // lastSyncStatus keeps its initial null when previous or its pay distribution is absent.
      if (previous != null) {
         SyncStatusResult lastPayDistribution = previous.getPayDistribution();
         if (lastPayDistribution != null) {
            lastSyncStatus = lastPayDistribution.getStatus();
         }
      }

      if (currentSyncStatus == scanning || currentSyncStatus == SyncStatus.UPDATING || currentSyncStatus == SyncStatus.UPDATE_SCHEDULED) {
         Map payErrors = payErrorNotified;
         String accountId = account.getId();
         Intrinsics.checkNotNull(accountId);
         payErrors.put(accountId, Boolean.FALSE);
      }

      LinkedHashMap payErrors = payErrorNotified;
      String payErrorKey = account.getId();
      Intrinsics.checkNotNull(payErrorKey);
      if (!Intrinsics.areEqual(payErrors.get(payErrorKey), notified)) {
         SyncStatus errorStatus = SyncStatus.ERROR;
         // Same edge rule as the success check, with SyncStatus.ERROR as the target.
         if (lastSyncStatus != errorStatus && currentSyncStatus == errorStatus) {
            Belsaro.BelsaroResultListener onBelsaroResultListener = Belsaro.Companion.getInstance().getConfig().getOnBelsaroResultListener();
            String accountId = account.getId();
            String userId = account.getUserId();
            Intrinsics.checkNotNull(userId);
            String linkItemId = account.getLinkItemId();
            Intrinsics.checkNotNull(linkItemId);
            onBelsaroResultListener.onPayDistributionError(accountId, userId, linkItemId);
            payErrors.put(account.getId(), notified);
         }
      }

   }
}
