package actionsheet

import androidx.lifecycle.ViewModel

/**
 * What the Belsaro action sheet (ModalBottomSheet) shows next: its buttons, title and subtitle,
 * and what a cancel does. Shared through the activity's ViewModelStore.
 */
class ActionSheetModel : ViewModel() {
    var actions: List<ActionItem> = emptyList()
        private set
    var title: String = ""
        private set
    var subtitle: String? = null
        private set
    var notifyOnCancel: Boolean = false
        private set
    private var cancelAction: (() -> Unit)? = null

    fun setContent(items: List<ActionItem>, title: String, subtitle: String?, onCancel: (() -> Unit)?) {
        actions = items
        this.title = title
        this.subtitle = subtitle
        cancelAction = onCancel
        notifyOnCancel = onCancel != null
    }

    fun setActions(items: List<ActionItem>, title: String, subtitle: String?, headerAccessoryView: Any? = null) =
        setContent(items, title, subtitle, null)

    fun show(actions: List<ActionItem>, title: String, description: String?) =
        setContent(actions, title, description, null)

    fun onCancel() {
        cancelAction?.invoke()
    }
}
