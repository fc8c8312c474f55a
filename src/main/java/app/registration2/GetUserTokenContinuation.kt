package app.registration2

import app.registration2.RegistrationRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.AuthResponse
import requests.ActionRequest

/**
 * The user id goes on the request and the auth token goes inside its payload. This suspends until
 * the repository returns (its Java method takes the continuation as its last parameter).
 */
suspend fun getUserToken(
    userRepository: RegistrationRepository,
    userId: String,
    authToken: String
) = suspendCoroutineUninterceptedOrReturn<AuthResponse> { continuation -> userRepository.getUserToken(
    ActionRequest(userId, ActionRequest.ActionPayload(authToken)), continuation
) }
