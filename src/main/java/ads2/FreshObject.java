package ads2;

/**
 * The object FreshObjectFactory makes anew on each call; it carries no state.
 */
public final class FreshObject {
}
