/*
 * Holds the text shown on an inbox screen, each string with a built-in fallback value.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class ChatInboxParentRemoet (
  var screen_name: String = "Inbox",
  var support_title: String = "Rideway Support",
  var support_description: String = "Chat with Rideway Support!",
  var search_field_placeholder: String = "Search in Messages...",
  var unfollow_action_title: String = "Delete",
  var _isDefault: Boolean = true
)
