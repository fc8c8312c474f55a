/*
 * Enumerates three lifetime kinds: Singleton, Factory and Scoped.
 */
package app.di10;

public enum Lifetime {
    Singleton,
    Factory,
    Scoped
}
