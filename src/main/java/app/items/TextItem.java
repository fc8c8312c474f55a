package app.items;

/**
 * Text item holding a title, a summary and an enabled flag.
 */
public final class TextItem {
    /**
     * The item level.
     */
    public int level;
    /**
     * The item name.
     */
    public String name;
    /**
     * The title text of item.
     */
    public CharSequence title;
    /**
     * The summary text of item.
     */
    public CharSequence summary;
    /**
     * Whether the item is enabled.
     */
    public boolean enabled;
    /**
     * The item key.
     */
    public String key;

    /**
     * Custom item constructor.
     *
     * @param title   The title text of item.
     * @param summary The summary text of item.
     * @param enabled Whether the item is enabled.
     * @param key     The item key.
     */
    public TextItem(CharSequence title, CharSequence summary, boolean enabled, String key) {
        // Stores the references as given; level and name are left at 0 and null until a caller
        // assigns them.
        this.title = title;
        this.summary = summary;
        this.enabled = enabled;
        this.key = key;
    }
}
