/*
 * Holds the text for a support chat screen, its end-chat confirmation and its no-agents notice,
 * plus the support_channel string, each with a fallback value.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Every field has a default, so the class can be built with no arguments.
 */
@Keep
data class ChatSupportRemote (
var support_name: String = "Rideway Support",
var agent_name: String = "Rideway Agent",
var placeholder: String = "How may we help?",
var end_chat: String = "End Chat",
var end_chat_alert_title: String = "End Chat?",
var end_chat_message: String = "We will send you an email transcript when this chat has ended.",
var support_channel: String = "salesforce",
var no_agents_title: String = "No Agents Available",
var no_agents_description: String = "There are currently not any agents available. Please try again later.",
var no_agents_button_title: String = "Ok",
var _isDefault: Boolean = true
)
