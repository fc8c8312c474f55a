package actionsheet

/**
 * One button of the Belsaro action sheet: its text, what it does, and its style (primary,
 * destructive or plain).
 */
class ActionItem(
    val text: String,
    val callback: () -> Unit,
    val closeOnSelect: Boolean = true,
    isDestructive: Boolean = false,
    isPrimary: Boolean = false
) {
    @JvmField val destructive: Boolean = isDestructive
    @JvmField val primary: Boolean = isPrimary
}
