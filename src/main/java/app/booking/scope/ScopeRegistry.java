/*
 * Holds one KoinInstance, created with the registry and never replaced.
 */
package app.booking.scope;

public final  class ScopeRegistry {
    public final KoinInstance store = new KoinInstance();


}
