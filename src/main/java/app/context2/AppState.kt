// Stand-in for the chat SDK's (not served) app state: whether an activity of the app is shown.
package app.context2

enum class AppState { FOREGROUND, BACKGROUND }
