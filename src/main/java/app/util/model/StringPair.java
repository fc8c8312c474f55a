/*
 * Mutable holder for two strings, set at construction and open to direct change.
 */
package app.util.model;

public final class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
