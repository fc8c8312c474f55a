/* Stand-in for an internal type of the mobile-ads SDK (not served) whose shared instance FieldMath keeps. */
package ads2;

/**
 * A stateless helper whose one shared instance FieldMath keeps.
 */
public final class MulHelper {
}
