package session;

/** A string element of a JSON tree, as the tree's element visitor takes it. */
public final class StringElement {
    public final String value;

    public StringElement(String value) {
        this.value = value;
    }
}
