package callback;

/**
 * One of the roles R8 merged into app.stats.StatStore (its key check, isSameKey); the merged class
 * is its only implementer and nothing calls through this type.
 */
public interface StateCallback {
}
