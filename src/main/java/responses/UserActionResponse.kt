package responses

import model.AuthResponse

/** The answer of users/actions: the link user and its token. */
typealias UserActionResponse = AuthResponse
