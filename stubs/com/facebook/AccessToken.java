// Stand-in (part P6): the Facebook SDK's access token, which com.facebook.login.LoginResult
// carries (the SDK is not served; sign-in services are plain stand-ins): the token string.
package com.facebook;

public final class AccessToken {
    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }
}
