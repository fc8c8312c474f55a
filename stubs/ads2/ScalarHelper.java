/* Stand-in for an internal type of the mobile-ads SDK (not served) whose shared instance FieldMath keeps. */
package ads2;

/**
 * A helper FieldMath keeps one instance of, made for one kind.
 */
public final class ScalarHelper {
    public final int kind;

    public ScalarHelper(int kind) {
        this.kind = kind;
    }
}
