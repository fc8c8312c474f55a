/*
 * Places a navigation can start from, each with a label returned by getFrom.
 */
package navigation;

public enum NavSource {
    NAV_OWNER_DETAIL_FROM_MARKETPLACE("Marketplace"),
    NAV_OWNER_DETAIL_FROM_CHAT_LISTING("Conversation"),
    NAV_OWNER_DETAIL_FROM_CHAT_MESSAGE("Chat Message"),
    NAV_OWNER_DETAIL_FROM_CAR_DETAILS("Listing Details"),
    NAV_OWNER_DETAIL_FROM_DEEPLINK("Deeplink"),
    NAV_RENTAL_DOCUMENTS_FROM_DEEPLINK("Rental Docs"),
    NAV_RENTAL_RATING_FROM_DEEPLINK("Deeplink Rental Rating"),
    NAV_RENTAL_DETAIL("Rental Detail"),
    NAV_DELETE_ACCOUNT_SETTINGS("Delete Account from Settings"),
    NAV_BELSARO_FROM_PROFILE("belsaro_from_profile");
    
    /**
     * All ten labels differ, so a label maps back to one constant; for example, "Deeplink" belongs
     * only to NAV_OWNER_DETAIL_FROM_DEEPLINK.
     */
    private final String from;

    NavSource(String str) {
        this.from = str;
    }

    public final String getFrom() {
        return this.from;
    }
}
