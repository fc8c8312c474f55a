package app.consent;

/**
 * The consent texts and legal links a link customization sets: the consent line shown before a
 * login (auth) and before a document upload, and the terms, privacy notice and disclaimers links
 * with their labels.
 */
public final class ConsentText {
    public final String auth;
    public final String docUpload;
    public final String termsUrl;
    public final String termsLabel;
    public final String privacyNoticeUrl;
    public final String privacyNoticeLabel;
    public final String disclaimersUrl;
    public final String disclaimersLabel;

    public ConsentText(String auth, String docUpload, String termsUrl, String termsLabel,
                       String privacyNoticeUrl, String privacyNoticeLabel, String disclaimersUrl,
                       String disclaimersLabel) {
        this.auth = auth;
        this.docUpload = docUpload;
        this.termsUrl = termsUrl;
        this.termsLabel = termsLabel;
        this.privacyNoticeUrl = privacyNoticeUrl;
        this.privacyNoticeLabel = privacyNoticeLabel;
        this.disclaimersUrl = disclaimersUrl;
        this.disclaimersLabel = disclaimersLabel;
    }
}
