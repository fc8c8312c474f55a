// Stand-in for the chat SDK's (not served) disconnect handler: told once a disconnect is done.
package handler

fun interface DisconnectHandler {
    fun onComplete()
}
