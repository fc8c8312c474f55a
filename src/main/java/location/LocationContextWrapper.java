/*
 * Carries one LocationContext in a final field, fixed at construction.
 */
package location;

public final class LocationContextWrapper {
    public final LocationContext context;

    public LocationContextWrapper(LocationContext locationContext) {
        this.context = locationContext;
    }
}
