package ads2;

/**
 * Takes one value; the mobile-ads SDK's callback for a refreshable ad component, which
 * app.support.AppHelpers serves by refreshing it.
 */
public interface Consumer {
    void accept(Object value);
}
