/*
 * Declares two continuation-style send operations, one taking an MFA request and one a user-action
 * request, each delivering an Account through the continuation.
 */
package app.transport;

import coroutines.Continuation2;

import requests.MfaRequest;
import requests.UserActionRequest;

import app.ixlatec.Account;

public interface ConnectionInteractor {
    Object sendWithHeaders(String str, MfaRequest mfaRequest, Continuation2<? super Account> continuation2);

    Object sendWithOptions(String str, UserActionRequest userActionRequest, Continuation2<? super Account> continuation2);
}
