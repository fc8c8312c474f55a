/*
 * Four cache modes: none, database, memory, or database plus memory.
 */
package app.messagecache;

public enum CacheMode {
    NONE,
    DB_ONLY,
    MEMORY_ONLY,
    DB_AND_MEMORY
}
