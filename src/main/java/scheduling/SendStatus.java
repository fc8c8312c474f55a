/*
 * Maps scheduled-message status strings to constants, matching case-insensitively with one special
 * case and a fallback.
 */
package scheduling;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public enum SendStatus {
    PENDING("pending"), SENT("sent"), FAILED("failed"), CANCELED("canceled");

    public static final SendStatusLookup Companion = new SendStatusLookup();
    private final String value;

    public final String getValue() {
        return this.value;
    }

    SendStatus(String str) {
        this.value = str;
    }

    public static final class SendStatusLookup {
        /**
         * The "in_queue" check is exact and case-sensitive, unlike the loop; unmatched or null
         * input falls back to PENDING, so "Failed" gives FAILED and "bogus" gives PENDING.
         */
        public final SendStatus fromValue(String str) {
            // "in_queue" is reported as already sent
            if (Intrinsics.areEqual("in_queue", str)) {
                return SENT;
            }
            for (SendStatus sendStatus : values()) {
                if (StringsKt.equals(sendStatus.getValue(), str, true)) {
                    return sendStatus;
                }
            }
            return PENDING;
        }
    }
}
