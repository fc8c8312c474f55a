package ads2;

/**
 * An ad component that can reload its content.
 */
public interface Refreshable {
    void refresh();
}
