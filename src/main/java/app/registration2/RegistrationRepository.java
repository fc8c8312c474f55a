/*
 * Runs registration and token requests against the held Api, following Kotlin's suspend calling
 * convention.
 */
package app.registration2;

import app.belsaro.api.Api;
import app.belsaro.api.GetTokenSuspendKt;
import requests.ActionRequest;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class RegistrationRepository implements Registration {

    public Api service;

    @Override
    public final Object register(String uuid, Continuation continuation) {
        // withContext runs the RegisterCall block on the IO dispatcher and suspends the caller
        // until it finishes, returning its result or the suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new RegisterCall("register", uuid, this, null), continuation);
    }

    /** Sends the action request to the link API and keeps the returned token (Api.getToken). */
    public final Object getUserToken(ActionRequest request, Continuation continuation) {
        return GetTokenSuspendKt.getToken(service, request, continuation);
    }

    public RegistrationRepository(Api api) {
        this.service = api;
    }
}
