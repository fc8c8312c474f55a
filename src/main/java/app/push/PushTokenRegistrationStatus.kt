// Stand-in for the chat SDK's (not served) push token registration outcome.
package app.push

enum class PushTokenRegistrationStatus {
    /** The chat server holds the token for the signed-in user. */
    SUCCESS,
    /** No user is signed in yet: the token is kept and registered on the next connect. */
    PENDING,
    /** The chat server refused the token or could not be reached. */
    ERROR
}
