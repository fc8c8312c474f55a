package focus

/**
 * What a login field's focus change reports: the field that lost focus while showing no error, or
 * the focus state itself.
 */
sealed class FocusResult {
    class Message(val fieldId: String) : FocusResult()

    class Flag(val isFocused: Boolean) : FocusResult()
}
