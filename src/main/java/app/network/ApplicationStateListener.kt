// Stand-in for the chat SDK's (not served) app-state listener: told by ApplicationStateHandler
// when the app comes to the foreground or goes to the background.
package app.network

interface ApplicationStateListener {
    fun onEnterForeground()
    fun onEnterBackground()
}
