package app.connecting;

import androidx.lifecycle.ViewModel;

import app.ixlatec.Account;
import app.ixlatec.ErrorMapping;
import app.ixlatec.SyncStatusResult;

import java.util.Map;

import paydistribution.PdResult;

/**
 * View model with no state of its own.
 */
public final class LinkItemConnectingViewModel extends ViewModel {
    public LinkItemConnectingViewModel() {
    }

    /**
     * The result a failed sync ends the connection with: partial when soft errors are on and the
     * sync's error code maps to an error marked partial, else null (the connection fails).
     */
    public final PdResult softErrorResult(Account account, boolean softErrorsEnabled, Map<String, ErrorMapping> errorMapping) {
        SyncStatusResult syncStatus = account.getSyncStatusResult();
        String errorCode = syncStatus != null ? syncStatus.getErrorCode() : null;
        if (!softErrorsEnabled || errorCode == null) {
            return null;
        }
        ErrorMapping mapping = errorMapping.get(errorCode);
        return mapping != null && Boolean.TRUE.equals(mapping.getIsPartialError()) ? new PdResult.Partial(errorCode) : null;
    }
}
