// Stand-in for the chat SDK's (not served) push token kinds: the push service a device token
// comes from, under the name the chat server's push path takes.
package app.push

enum class PushTokenType(@JvmField val value: String) {
    GCM("gcm")
}
