// Stand-in for the chat SDK's (not served) connection options: how long (seconds) a connect and
// a command's answer may take, and whether a dropped connection is remade when the network is back.
package app.context

class ContextConfig {
    @JvmField var connectionTimeoutSeconds: Int = 10
    @JvmField var extraTimeoutSeconds: Int = 5
    @JvmField var reconnectRequested: Boolean = true
}
