package app.ownerprofile

import navigation.NavSource

/** The owner profile screen's navigator: opens an owner's detail, the chat with an owner, and message dialogs. */
interface AlertDialogs {
    fun openOwnerDetail(ownerId: String, source: NavSource)

    /** Opens the conversation with the owner. */
    fun show(ownerId: String)

    fun showDialog(title: String, button: String, message: String)
}
