/* Stand-in for an internal type of the mobile-ads SDK (not served): the object FreshObjectFactory makes. */
package ads2;

/**
 * The object FreshObjectFactory makes anew on each call; it carries no state.
 */
public final class FreshObject {
}
