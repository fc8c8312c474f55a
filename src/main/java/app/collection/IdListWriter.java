package app.collection;

/**
 * Stand-in for the chat SDK's (not served) channel update action of a group channel collection:
 * what a changed channel does to the loaded list (added, updated in place, deleted, or nothing).
 */
public enum IdListWriter {
    ADD,
    UPDATE,
    DELETE,
    NONE
}
