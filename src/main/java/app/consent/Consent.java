/*
 * Holds consent data as eight string fields and gives it value semantics. equals compares all
 * eight fields, hashCode folds them into one int in declaration order, and toString prints every
 * field under its name.
 */
package app.consent;

import app.map.DisposableHelper;

import hashes.HashCombiner;

import strings.ConcatHelper;

import java.util.Objects;

/**
 * Consent data: the auth and document-upload values plus the terms, privacy notice and
 * disclaimers URLs with their labels.
 */
public final class Consent {
    public String _auth;
    public String _docUpload;
    public final String termsUrl;
    public final String termsLabel;
    public final String privacyNoticeUrl;
    public final String privacyNoticeLabel;
    public final String disclaimersUrl;
    public final String disclaimersLabel;

    /**
     * Stores each argument as given, without any validation.
     */
    public Consent(String _auth,
                   String _docUpload,
                   String termsUrl,
                   String termsLabel,
                   String privacyNoticeUrl,
                   String privacyNoticeLabel,
                   String disclaimersUrl,
                   String disclaimersLabel) {
        this._auth = _auth;
        this._docUpload = _docUpload;
        this.termsUrl = termsUrl;
        this.termsLabel = termsLabel;
        this.privacyNoticeUrl = privacyNoticeUrl;
        this.privacyNoticeLabel = privacyNoticeLabel;
        this.disclaimersUrl = disclaimersUrl;
        this.disclaimersLabel = disclaimersLabel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also rejects a null argument, so equals(null) returns false.
        if (!(o instanceof Consent)) {
            return false;
        }
        Consent other = (Consent) o;
        // Objects.equals treats two nulls as equal, and the method returns at the first field that
        // differs.
        if (!Objects.equals(_auth, other._auth)) {
            return false;
        }
        if (!Objects.equals(_docUpload, other._docUpload)) {
            return false;
        }
        if (!Objects.equals(termsUrl, other.termsUrl)) {
            return false;
        }
        if (!Objects.equals(termsLabel, other.termsLabel)) {
            return false;
        }
        if (!Objects.equals(privacyNoticeUrl, other.privacyNoticeUrl)) {
            return false;
        }
        if (!Objects.equals(privacyNoticeLabel, other.privacyNoticeLabel)) {
            return false;
        }
        if (!Objects.equals(disclaimersUrl, other.disclaimersUrl)) {
            return false;
        }
        if (!Objects.equals(disclaimersLabel, other.disclaimersLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from _auth's hash times 31, then passes the running result through
        // HashCombiner.combine with each of the next six fields in order, and finally adds
        // disclaimersLabel's hash.
        int result = _auth.hashCode() * 31;
        result = HashCombiner.combine(_docUpload, result);
        result = HashCombiner.combine(termsUrl, result);
        result = HashCombiner.combine(termsLabel, result);
        result = HashCombiner.combine(privacyNoticeUrl, result);
        result = HashCombiner.combine(privacyNoticeLabel, result);
        result = HashCombiner.combine(disclaimersUrl, result);
        return disclaimersLabel.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The builder chain ends with the "disclaimersLabel=" prefix, and ConcatHelper.closeWith
        // receives the last value as a separate argument.
        return ConcatHelper.closeWith(DisposableHelper.newBuilder("Consent(_auth=").append(_auth).append(", _docUpload=").append(_docUpload)
                .append(", termsUrl=").append(termsUrl)
                .append(", termsLabel=").append(termsLabel).append(", privacyNoticeUrl=").append(privacyNoticeUrl)
                .append(", privacyNoticeLabel=").append(privacyNoticeLabel).append(", disclaimersUrl=").append(disclaimersUrl)
                .append(", disclaimersLabel="), disclaimersLabel);
    }
}
