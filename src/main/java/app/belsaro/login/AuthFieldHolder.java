/*
 * Pairs an auth field's key with its configuration as a value object whose equality, hash and text
 * form cover both parts. WhenMappings turns a FieldType into a small switch code that
 * AuthFormAdapter.getItemViewType uses to choose a row layout.
 */
package app.belsaro.login;

import app.ixlatec.FieldType;
import app.ixlatec.LinkItemSearchResponse.LinkItem;
import app.concurrent.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

/**
 * Domain object containing a Link auth field configuration as well as its key.
 */
public final class AuthFieldHolder {

    /**
     * Identifies the field. The adapter uses it to look up the field's text, error and selected
     * option in the view model, and to build its content description.
     */
    public final String key;

    /**
     * The configuration which carries a targeted auth field's metadata. Such metadata includes
     * what type the auth field describes (e.g. password, email, phone, etc).
     */
    public final LinkItem.AuthField config;

    public AuthFieldHolder(String key, LinkItem.AuthField config) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(config, "config");
        this.key = key;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthFieldHolder)) {
            return false;
        }
        AuthFieldHolder otherObj = ((AuthFieldHolder) obj);
        if (!Intrinsics.areEqual(this.key, otherObj.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.config, otherObj.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both parts as 31 times the key's hash plus the config's hash. Neither part can
        // be null, because the constructor checks both.
        return this.config.hashCode() + this.key.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.of("AuthFieldHolder(key=");
        sb.append(this.key).append(", config=");
        sb.append(this.config).append(')');
        return sb.toString();
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the number of FieldType constants so every ordinal has a slot. Only PHONE
            // (1) and SELECT (2) are set; all other slots stay 0 and fall to the text layout.
            int[] mapping = new int[FieldType.values().length];
            mapping[FieldType.PHONE.ordinal()] = 1;
            mapping[FieldType.SELECT.ordinal()] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
