// Stand-in (part P6): the Facebook SDK's OpenID authentication token, which
// com.facebook.login.LoginResult carries (the SDK is not served): the token string.
package com.facebook;

public final class AuthenticationToken {
    public final String token;

    public AuthenticationToken(String token) {
        this.token = token;
    }
}
