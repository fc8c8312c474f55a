package app.notification;

/**
 * Sort direction with its string value.
 */
public enum SortOrder {
    /**
     * Ascending order.
     */
    ASC("ASC"),
    /**
     * Descending order.
     */
    DESC("DESC");

    /**
     * String form of the direction, the same text as the constant name.
     */
    private final String value;

    SortOrder(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
