package auth3;

import java.util.Date;

import serialization.JsonName;

public final class AuthToken {
    @JsonName("access_token")
    private String accessToken;

    @JsonName("expires_at")
    private Date expiresAt;

    @JsonName("expires_in")
    private Long expiresIn;

    @JsonName("id_token")
    private String idToken;

    @JsonName("refresh_token")
    private String refreshToken;

    @JsonName("scope")
    private String scope;

    @JsonName("token_type")
    private String tokenType;

    public AuthToken(String idToken, String accessToken, String tokenType, String refreshToken, Date expiresAt, String scope) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.expiresIn = null;
        this.scope = scope;
        this.expiresAt = expiresAt;
        Date expiry = this.expiresAt;
        if (expiry != null) {
            this.expiresIn = Long.valueOf((expiry.getTime() - System.currentTimeMillis()) / 1000);
        }
    }
}
