/*
 * Holds a token response whose fields map to snake_case JSON names through Gson annotations. The
 * constructor fills in expiresIn from expiresAt.
 */
package auth3;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public final class AuthToken {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("expires_at")
    private Date expiresAt;

    @SerializedName("expires_in")
    private Long expiresIn;

    @SerializedName("id_token")
    private String idToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("scope")
    private String scope;

    @SerializedName("token_type")
    private String tokenType;

    public AuthToken(String idToken, String accessToken, String tokenType, String refreshToken, Date expiresAt, String scope) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.expiresIn = null;
        this.scope = scope;
        this.expiresAt = expiresAt;
        // expiresIn counts whole seconds from now until expiresAt, cut down by integer division.
        // An expiry 90,500 ms ahead gives 90, a past date gives a negative count, and a null
        // expiresAt leaves expiresIn null.
        Date expiry = this.expiresAt;
        if (expiry != null) {
            this.expiresIn = Long.valueOf((expiry.getTime() - System.currentTimeMillis()) / 1000);
        }
    }
}
