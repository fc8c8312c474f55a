// Stand-in for the chat SDK's (not served) mention type: who a message mentions.
package app.message.model

enum class MessageFilterType(val value: String) {
    USERS("users"), CHANNEL("channel"), ALL("all");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): MessageFilterType = values().firstOrNull { it.value == value } ?: USERS
    }
}
