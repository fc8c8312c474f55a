// Stand-in for the support-chat SDK (not served): a chat message the visitor sent and the server took.
package app.config;

public final class ConfigSet {
    public final String text;

    public ConfigSet(String text) {
        this.text = text;
    }
}
