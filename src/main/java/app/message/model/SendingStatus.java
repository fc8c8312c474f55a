/*
 * Lists message sending states, each holding a lowercase string. Companion.fromValue maps a string
 * back to a state without regard to case, and isFromServer picks out two of the states.
 */
package app.message.model;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public enum SendingStatus {
    NONE("none"),
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled"),
    SCHEDULED("scheduled");
    
    public static final Companion Companion;
    /**
     * The lowercase string given to each constant, which fromValue compares against.
     */
    private final String value;

    public static final class Companion {

        // Unknown values fall back to NONE.
        public static SendingStatus fromValue(String str) {
            Object obj;
            SendingStatus[] values = SendingStatus.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // Reaching the end without a match leaves obj null, which the return step turns
                // into NONE.
                if (i >= length) {
                    obj = null;
                    break;
                }
                Object obj2 = values[i];
                i++;
                // Constants are tried in declaration order, NONE first, and the first value that
                // StringsKt.equals accepts is returned.
                if (StringsKt.equals(((SendingStatus) obj2).getValue(), str, true)) {
                    obj = obj2;
                    break;
                }
            }
            SendingStatus sendingStatus = (SendingStatus) obj;
            // For example, "FAILED" returns FAILED because the third argument true ignores case,
            // while "sent" matches no constant and returns NONE.
            return sendingStatus == null ? SendingStatus.NONE : sendingStatus;
        }
    }

    static {
        Companion = new Companion();
    }

    private SendingStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * True only for SUCCEEDED and SCHEDULED; PENDING, FAILED and every other state return false,
     * and each call builds a new two-element list.
     */
    public final boolean isFromServer() {
        SendingStatus[] sendingStatusArr = new SendingStatus[2];
        sendingStatusArr[0] = SUCCEEDED;
        sendingStatusArr[1] = SCHEDULED;
        return CollectionsKt.listOf(sendingStatusArr).contains(this);
    }
}
