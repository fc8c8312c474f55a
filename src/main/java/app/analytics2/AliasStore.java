/*
 * Contract for reading an alias string and for clearing the stored alias.
 */
package app.analytics2;

public interface AliasStore {
    public abstract String getAlias();

    public abstract boolean clearAlias();
}
