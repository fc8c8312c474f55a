package inbox

/** The inbox tab's two pages; HomeActivity passes one under the "INBOX_TYPE" extra (AppNavigatorImpl) and ChatMainFragment selects it. */
enum class InboxType {
    CHAT,
    ALERTS
}
