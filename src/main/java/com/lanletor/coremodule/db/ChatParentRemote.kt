/*
 * Holds the inbox screen name and its messages and alerts titles, with fallback values.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class ChatParentRemote (
  var screen_name: String = "Inbox",
  var messages_title: String = "Messages",
  var notifications_title: String = "Alerts",
  var _isDefault: Boolean = true
)
