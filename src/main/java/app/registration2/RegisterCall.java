package app.registration2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block RegistrationRepository.register runs on the IO dispatcher: asks the link API for the
 * user token of the action (e.g. "register") with the uuid as client, through getUserToken.
 */
public final class RegisterCall implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String action;
    public final String uuid;
    public final RegistrationRepository repository;

    public RegisterCall(String action, String uuid, RegistrationRepository repository, Continuation<?> completion) {
        this.action = action;
        this.uuid = uuid;
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        return GetUserTokenContinuationKt.getUserToken(repository, action, uuid, continuation);
    }
}
