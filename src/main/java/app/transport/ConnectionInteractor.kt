package app.transport

import app.ixlatec.Account

import requests.MfaRequest
import requests.UserActionRequest

/** The account's connection steps the user answers: an MFA code, a pending user action. */
interface ConnectionInteractor {
    suspend fun submitMfa(id: String, data: MfaRequest): Account?

    suspend fun submitUserAction(id: String, data: UserActionRequest): Account?
}
