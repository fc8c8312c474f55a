package exceptions

/** Thrown by an authorized call when the session holds no access token. */
object MissingAccessTokenException : IllegalStateException("No link access token")
