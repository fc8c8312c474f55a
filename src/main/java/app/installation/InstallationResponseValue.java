/*
 * Immutable value holder for an installation response. The constructor stores the uri, fid,
 * refresh token, auth token and response code, and each getter returns its field. equals, hashCode
 * and toString all work over those same five fields. Any field may be null, and equality and
 * hashing treat two nulls as a match.
 */
package app.installation;

import androidx.camera.core.StringBuilderFactory;

public final class InstallationResponseValue extends InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final InstallationResponse.ResponseCode responseCode;

    /**
     * Arguments are taken by position as uri, fid, refresh token, auth token and response code,
     * with no null checks, so two swapped strings go unnoticed.
     */
    public InstallationResponseValue(String str, String str2, String str3, AuthToken authToken, InstallationResponse.ResponseCode responseCode) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final String getFid() {
        return this.fid;
    }

    @Override
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public final AuthToken getAuthToken() {
        return this.authToken;
    }

    @Override
    public final InstallationResponse.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    public final String toString() {
        // The label uses the parent type's name, and a null field prints as the text null because
        // StringBuilder.append accepts null.
        StringBuilder builder = StringBuilderFactory.create("InstallationResponse{uri=");
        builder.append(this.uri);
        builder.append(", fid=");
        builder.append(this.fid);
        builder.append(", refreshToken=");
        builder.append(this.refreshToken);
        builder.append(", authToken=");
        builder.append(this.authToken);
        builder.append(", responseCode=");
        builder.append(this.responseCode);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any InstallationResponse is accepted, not only this class, and the other side is read
        // through its getters, so this can equal another subtype that carries the same five
        // values.
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String str = this.uri;
            // Each field is compared null-safely: two nulls match, otherwise equals decides, and
            // the first mismatch falls through to return false.
            if (str == null ? installationResponse.getUri() == null : str.equals(installationResponse.getUri())) {
                String str2 = this.fid;
                if (str2 == null ? installationResponse.getFid() == null : str2.equals(installationResponse.getFid())) {
                    String str3 = this.refreshToken;
                    if (str3 == null ? installationResponse.getRefreshToken() == null : str3.equals(installationResponse.getRefreshToken())) {
                        AuthToken authToken = this.authToken;
                        if (authToken == null ? installationResponse.getAuthToken() == null : authToken.equals(installationResponse.getAuthToken())) {
                            InstallationResponse.ResponseCode responseCode = this.responseCode;
                            if (responseCode == null ? installationResponse.getResponseCode() == null : responseCode.equals(installationResponse.getResponseCode())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.uri;
        int i = 0;
        // Fields are folded in order by multiplying by 1000003 and then XORing, so the same values
        // in different fields hash differently. For a null uri the first term is (0 ^ 1000003) *
        // 1000003, and int overflow wraps silently.
        int hashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ (this.fid == null ? 0 : this.fid.hashCode());
        String str2 = this.refreshToken;
        int hashCode2 = (hashCode * 1000003) ^ (str2 == null ? 0 : str2.hashCode());
        AuthToken authToken = this.authToken;
        int hashCode3 = (hashCode2 * 1000003) ^ (authToken == null ? 0 : authToken.hashCode());
        InstallationResponse.ResponseCode responseCode = this.responseCode;
        if (responseCode != null) {
            i = responseCode.hashCode();
        }
        // The last field is XORed in without a further multiply, and a null response code adds 0
        // through i.
        return hashCode3 ^ i;
    }
}
