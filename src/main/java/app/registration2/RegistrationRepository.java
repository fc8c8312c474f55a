package app.registration2;

import app.belsaro.api.Api;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class RegistrationRepository implements Registration {

    public Api service;

    @Override
    public final Object register(String uuid, Continuation continuation) {
        // Runs the register call on the IO dispatcher and suspends the caller until it finishes.
        return BuildersKt.withContext(Dispatchers.getIO(), new RegisterCall("register", uuid, this, null), continuation);
    }

    public RegistrationRepository(Api api) {
        this.service = api;
    }
}
