// Stand-in for the chat SDK's (not served) message manager interface; the tree's
// app.db.message.MessageSender implements it.
package com.sendbird.android.internal.message

interface MessageManager
