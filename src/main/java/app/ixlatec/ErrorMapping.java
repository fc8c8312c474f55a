/*
 * Holds one error description read from JSON with Gson: two message texts, the screen it belongs
 * to, a title and three optional flags. Every field is private, has no setter and starts as null,
 * so a key missing from the JSON stays null and callers of the getters must handle that. Equality
 * and hashing cover all seven fields, so two mappings with the same values can serve as map keys
 * or set members. The two nested enums turn wire strings into constants through their annotations,
 * and each constant also keeps that string in raw.
 */
package app.ixlatec;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class ErrorMapping {
    @SerializedName("message")
    private String message = null;
    @SerializedName("messageNoPassword")
    private String messageNoPassword = null;
    @SerializedName("screen")
    private ScreenType screen = null;
    @SerializedName("error_screen_title")
    private String title = null;
    /**
     * Boxed so that an absent key reads as null, distinct from an explicit false; isCardsPd and
     * isPartialError below are boxed the same way.
     */
    @SerializedName("ends_flow")
    private Boolean endsFlow = null;
    @SerializedName("cards_pd")
    private Boolean isCardsPd = null;
    @SerializedName("is_partial_error")
    private Boolean isPartialError = null;
    public final Boolean getEndsFlow() {
        return this.endsFlow;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageNoPassword() {
        return this.messageNoPassword;
    }

    public final ScreenType getScreen() {
        return this.screen;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorMapping)) {
            return false;
        } else {
            ErrorMapping mapping = (ErrorMapping)other;
            if (!Objects.equals(this.message, mapping.message)) {
                return false;
            } else if (!Objects.equals(this.messageNoPassword, mapping.messageNoPassword)) {
                return false;
            } else {
                // screen holds an enum constant, so comparing references with != is enough. The
                // other fields go through Objects.equals, which treats two nulls as equal, and the
                // chain stops at the first difference.
                return this.screen != mapping.screen ? false : (!Objects.equals(this.title, mapping.title) ? false : (!Objects.equals(this.endsFlow, mapping.endsFlow) ? false : (!Objects.equals(this.isCardsPd, mapping.isCardsPd) ? false : Objects.equals(this.isPartialError, mapping.isPartialError))));
            }
        }
    }

    public final Boolean getIsCardsPd() {
        return this.isCardsPd;
    }

    public final Boolean getIsPartialError() {
        return this.isPartialError;
    }

    @Override
    public final int hashCode() {
        // A null message adds zero, the same as the other null fields, so hashing agrees with
        // equals accepting null there.
        int result = (this.message == null ? 0 : this.message.hashCode()) * 31;
        String text = this.messageNoPassword;
        int none = 0;
        int fieldHash;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        ScreenType screenType = this.screen;
        if (screenType == null) {
            fieldHash = 0;
        } else {
            // An enum's hashCode is its identity hash, so a mapping with a screen hashes the same
            // within one JVM run but may hash differently in another run.
            fieldHash = screenType.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.title;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        // Each step adds a field hash and then multiplies by 31, so field order matters; Boolean
        // hashes are 1231 for true and 1237 for false. With only endsFlow set to true, the total
        // is zero through title, then (0 + 1231) * 31 = 38161, then 38161 * 31 = 1182991 after the
        // null isCardsPd, and 1182991 is returned.
        Boolean flag = this.endsFlow;
        if (flag == null) {
            fieldHash = 0;
        } else {
            fieldHash = flag.hashCode();
        }

        result = (result + fieldHash) * 31;
        flag = this.isCardsPd;
        if (flag == null) {
            fieldHash = 0;
        } else {
            fieldHash = flag.hashCode();
        }

        result = (result + fieldHash) * 31;
        flag = this.isPartialError;
        // none is 0, so a null isPartialError adds nothing, like the other null branches.
        fieldHash = none;
        if (flag != null) {
            fieldHash = flag.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorMapping(message=");
        sb.append(this.message);
        sb.append(", messageNoPassword=");
        sb.append(this.messageNoPassword);
        sb.append(", screen=");
        sb.append(this.screen);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", endsFlow=");
        sb.append(this.endsFlow);
        sb.append(", isCardsPd=");
        sb.append(this.isCardsPd);
        sb.append(", isPartialError=");
        sb.append(this.isPartialError);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Gson maps the JSON strings login and mfa onto these constants through the annotations; a
     * string that matches neither leaves screen null.
     */
    public static enum ScreenType {
        @SerializedName("login")
        LOGIN("login"),
        @SerializedName("mfa")
        MFA("mfa");

        private final String raw;

        public final String getRaw() {
            return this.raw;
        }

        private ScreenType(String raw) {
            this.raw = raw;
        }
    }

    /**
     * Error code strings map onto constants through the annotations, and getRaw returns the same
     * string, so INVALID_MFA yields invalid_mfa.
     */
    public static enum ErrorCode {
        @SerializedName("auth_required")
        AUTH_REQUIRED("auth_required"),
        @SerializedName("authenticating")
        AUTHENTICATING("authenticating"),
        @SerializedName("invalid_credentials")
        INVALID_CREDENTIALS("invalid_credentials"),
        @SerializedName("invalid_mfa")
        INVALID_MFA("invalid_mfa"),
        @SerializedName("bank_and_card_update_failed")
        BANK_AND_CARD_UPDATE_FAILED("bank_and_card_update_failed"),
        @SerializedName("system_error")
        SYSTEM_ERROR("system_error"),
        @SerializedName("connection_pending")
        CONNECTION_PENDING("connection_pending");

        private final String raw;

        public final String getRaw() {
            return this.raw;
        }

        private ErrorCode(String raw) {
            this.raw = raw;
        }

    }
}
