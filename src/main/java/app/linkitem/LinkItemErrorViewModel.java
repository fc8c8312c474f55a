/*
 * Turns a failed link item connection into the state of its error screen. updateScreenState reads
 * the error code and error mapping, the link item and an optional account, then picks an icon, a
 * title, a message and up to two buttons, and posts the result to screenState for the view. An
 * auth-required code leads to reauthenticate and remove buttons. Otherwise the account's pay
 * distribution and sync error decide the buttons. The Belsaro instance supplies the company name
 * and the pay distribution config.
 */
package app.linkitem;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.UiText;

import com.belsaro.Belsaro;
import com.belsaro.R;
import com.belsaro.common.sentry.ExceptionHandler;

import app.concurrent.ErrorMessages;

import app.ixlatec.Account;
import app.ixlatec.ErrorMapping;
import app.ixlatec.LinkItemSearchResponse;
import app.ixlatec.SyncStatus;

import io.ui.ButtonVariant;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Maps a {@link LinkItemSearchResponse.LinkItem} to a {@link LinkItemErrorScreenState} which can be
 * presented in its error state.
 */
public final class LinkItemErrorViewModel extends ViewModel {

    /**
     * Stays empty until updateScreenState first posts a value.
     */
    public final MutableLiveData<LinkItemErrorScreenState> screenState;

    public ExceptionHandler exceptionHandler;
    public final Belsaro belsaro;

    /**
     * The Belsaro instance is fetched once, here, and all later config reads go through it.
     */
    public LinkItemErrorViewModel(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        screenState = new MutableLiveData<>();
        belsaro = Belsaro.Companion.getInstance();
    }


    /**
     * Both callers pass an account id that is known to be non-null, and RevokeAccess pairs that id
     * with the link item's id.
     */
    public final LinkItemErrorButtonState buildRemoveButton(LinkItemSearchResponse.LinkItem linkItem, String accountId) {
        return new LinkItemErrorButtonState(
                ButtonVariant.DESTRUCTIVE,
                R.string.arg_remove_connection,
                new LinkItemAction.RevokeAccess(linkItem.getId(), accountId));
    }


    /**
     * Builds the state of the error screen and emits its new state to
     * {@link #screenState} for the view to receive.
     * @param errorInfo Holds both the error code of the failed connection
     *                  and the ErrorMapping, in case there is one.
     * @param linkItem The LinkItem that the error relates to.
     * @param account The Account that the error relates to. This may be
     *                null.
     */
    public final void updateScreenState(
            Pair<String, ErrorMapping> errorInfo,
            LinkItemSearchResponse.LinkItem linkItem,
            Account account
    ) {
        // postValue may be called from any thread and delivers the value on the main thread. If
        // several posts happen before delivery, observers receive only the last one.
        MutableLiveData<LinkItemErrorScreenState> liveData = screenState;
        LinkItemErrorScreenState state;
        // A null errorInfo leaves both the code and the mapping null. That skips the auth branch
        // and falls back to the resource title and message.
        final String errorCode = errorInfo != null ? errorInfo.getFirst() : null;
        final ErrorMapping errorMapping = errorInfo != null ? errorInfo.getSecond() : null;
        final String accountId = account != null ? account.getId() : null;
        // This is null unless the account exists and has a pay distribution; a non-null value
        // selects the first button branch below.
        final String payDistributionId = (account != null) ? (account.getPayDistribution() != null)
                ? account.getPayDistribution().getId() : null
                : null;

        // Authentication is required: offer to reauthenticate or to remove the account.
        if (errorInfo != null && Intrinsics.areEqual(errorCode, ErrorMapping.ErrorCode.AUTH_REQUIRED.getRaw())) {
            // The icon is always the warning icon and the title is the link item name. The buttons
            // exist only when the account and its id are present; otherwise this screen has no
            // buttons.
            state = new LinkItemErrorScreenState(
                    R.drawable.arg_ic_icon_warning,
                    new UiText.Text(linkItem.getName()),
                    new UiText.Text(ErrorMessages.format(errorMapping, belsaro.getConfig().getCompanyName(), linkItem)),
                    account != null && account.getId() != null
                            ? new LinkItemErrorButtonState(
                            ButtonVariant.PRIMARY,
                            R.string.arg_reauth_cta,
                            new LinkItemAction.ReauthAccount(account.getId()))
                            : null,
                    account != null && account.getId() != null
                            ? buildRemoveButton(linkItem, account.getId())
                            : null
            );
        } else {
            // Otherwise the buttons depend on the account's pay distribution and sync state.
            final boolean switchCTAHappened = (errorMapping != null) && Intrinsics.areEqual(errorMapping.getEndsFlow(), Boolean.TRUE);

            // switchCTAHappened is true only when endsFlow is exactly TRUE, so a null endsFlow
            // counts as false. syncStatus is null when the account or its sync result is missing.
            final SyncStatus syncStatus = account != null ? (account.getSyncStatusResult() != null ? account.getSyncStatusResult().getStatus() : null) : null;
            // The sync error code is kept only for ERROR status. getSyncStatusResult is non-null
            // at that point, because syncStatus was just read from it.
            final String syncStatusErrorCode = account != null && syncStatus == SyncStatus.ERROR && account.getSyncStatusResult().getErrorCode() != null
                    ? account.getSyncStatusResult().getErrorCode()
                    : null;

            // The final icon is the warning icon only when the mapping title equals "Connection
            // pending"; any other case uses the error icon. Without a mapping, the title falls
            // back to arg_error and the message to arg_connection_error_message with the link item
            // name.
            final LinkItemErrorButtonState firstButton;
            final LinkItemErrorButtonState secondButton;
            // A pay distribution takes precedence over a sync error. With both present, the
            // buttons are try-again and cancel, or done alone when the flow ended, and never the
            // pay allocation update.
            if (1 == (payDistributionId != null ? 1: 0)) {
                // The account has a pay distribution.
                if (switchCTAHappened) {
                    firstButton = new LinkItemErrorButtonState(
                            ButtonVariant.PRIMARY,
                            R.string.arg_done,
                            LinkItemAction.Done.INSTANCE
                    );
                } else {
                    firstButton = new LinkItemErrorButtonState(
                            ButtonVariant.PRIMARY,
                            R.string.arg_try_again,
                            LinkItemAction.TryAgain.INSTANCE
                    );
                }
                secondButton = switchCTAHappened
                        ? null
                        : new LinkItemErrorButtonState(
                        ButtonVariant.SECONDARY,
                        R.string.arg_cancel,
                        LinkItemAction.Dismiss.INSTANCE
                );
            } else if (1 == ((accountId!= null && syncStatusErrorCode != null )? 1 : 0)) {
                // The account's sync ended with an error code.
                if (switchCTAHappened) {
                    firstButton = buildRemoveButton(linkItem, accountId);
                } else if (belsaro.getConfig().getPayDistributionConfig() != null) {
                    // Example: no pay distribution, sync status ERROR with a code, endsFlow false
                    // and a pay distribution config present. That gives update pay distribution
                    // first and remove connection second.
                    firstButton = new LinkItemErrorButtonState(
                            ButtonVariant.PRIMARY,
                            R.string.arg_update_pay_distribution,
                            new LinkItemAction.UpdatePayAllocation(linkItem.getId(), accountId));
                } else {
                    // Without that config, the first slot stays empty and the case is reported
                    // through the exception handler; the second slot still gets the remove button.
                    exceptionHandler.captureMessage("A client has initialised a Link session without PD config with a user who is linked to an Account with a PD operation in progress.");
                    firstButton = null;
                }
                secondButton = switchCTAHappened
                        ? new LinkItemErrorButtonState(
                        ButtonVariant.PRIMARY,
                        R.string.arg_done,
                        LinkItemAction.Done.INSTANCE
                ) : buildRemoveButton(linkItem, accountId);
            } else {
                // Otherwise only 'Done' is displayed.
                firstButton = new LinkItemErrorButtonState(
                        ButtonVariant.PRIMARY,
                        R.string.arg_done,
                        LinkItemAction.Dismiss.INSTANCE
                );
                // This fallback covers a missing account, an account without an id, and any
                // account whose sync did not end in ERROR with a code.
                secondButton = null;
            }

            // Build the state from the error mapping and the chosen buttons.
            state = new LinkItemErrorScreenState(
                    (errorMapping != null ? errorMapping.getTitle() : null) != null
                            && Intrinsics.areEqual(errorMapping.getTitle(), "Connection pending")
                            ? R.drawable.arg_ic_icon_warning
                            : R.drawable.arg_ic_error_icon,
                    ((errorMapping != null ? errorMapping.getTitle() : null) != null)
                            ? new UiText.Text(errorMapping.getTitle())
                            : new UiText.Resource(R.string.arg_error)
                    ,
                    (errorMapping != null)
                            ? new UiText.Text(ErrorMessages.format(errorMapping, belsaro.getConfig().getCompanyName(), linkItem))
                            : new UiText.Resource(R.string.arg_connection_error_message, CollectionsKt.listOf(linkItem.getName())),
                    firstButton,
                    secondButton
            );
        }

        // The new state is handed to MutableLiveData.k, with no check for whether it equals the previous one.
        liveData.postValue(state);
    }
}
