package app.registration2

import app.registration2.RegistrationRepository
import requests.ActionRequest

/**
 * The user id goes on the request and the auth token goes inside its payload. This suspends until
 * the repository returns.
 */
suspend fun getUserToken(
    userRepository: RegistrationRepository,
    userId: String,
    authToken: String
) = userRepository.getUserToken(
    ActionRequest(userId, ActionRequest.ActionPayload(authToken))
)
