/*
 * Supplies the chat layer with the ID token held by the shared SessionStore. The token is read
 * afresh on every getIdToken call, and an empty string, never null, is returned when the session
 * has no access token or that token has no ID token. The start and stop hooks do nothing.
 */
package com.welvolin.chat.utils;

import chatauth.IdTokenSource;

import com.welvolin.usermanager.AccessToken;

import app.driver.SessionStore;

public final class AuthTokenProvider implements IdTokenSource {

    public final SessionStore session;

    public AuthTokenProvider(SessionStore sessionStore) {
        this.session = sessionStore;
    }

    @Override // chatauth.IdTokenSource
    public final String getIdToken() {
        String idToken;
        AccessToken accessToken = this.session.accessToken;
        return (accessToken == null || (idToken = accessToken.getIdToken()) == null) ? "" : idToken;
    }

    @Override // chatauth.IdTokenSource
    public final void onStart() {
    }

    @Override // chatauth.IdTokenSource
    public final void onStop() {
    }
}
