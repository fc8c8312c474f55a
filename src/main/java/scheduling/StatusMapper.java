/*
 * Translates a scheduled-message send status into the message model's sending status, one case per
 * constant.
 */
package scheduling;

import kotlin.NoWhenBranchMatchedException;

import app.message.model.SendingStatus;

public final class StatusMapper {

    /**
     * PENDING becomes SCHEDULED and SENT becomes SUCCEEDED, while FAILED and CANCELED keep their
     * names; a null argument throws when the switch reads it.
     */
    public static final SendingStatus toState(SendStatus sendStatus) {
        SendingStatus state;
        switch (sendStatus) {
            case PENDING:
                state = SendingStatus.SCHEDULED;
                break;
            case SENT:
                state = SendingStatus.SUCCEEDED;
                break;
            case FAILED:
                state = SendingStatus.FAILED;
                break;
            case CANCELED:
                state = SendingStatus.CANCELED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return state;
    }
}
