package inbox

/** The inbox tab to open: chat channels or alerts; DEFAULT keeps the pager where it is. */
enum class InboxType {
    CHAT, ALERTS, DEFAULT
}
