/*
 * Fixes the API list to exactly one API, zd.d_2.b.
 */
package location;

public abstract class SingleApiObservable<T> extends GoogleApiObservable<T> {
    public SingleApiObservable(LocationContext locationContext) {
        super(locationContext, zd.d_2.b);
    }
}
