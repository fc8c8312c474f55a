/*
 * Redeclares equals and hashCode; since Object already implements both, implementing classes are
 * not forced to override them.
 */
package ads2;

public interface ValueEquality {
    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
