// Stand-in (help-centre SDK, not served): a function from one value to another, as its operations
// chain them.
package functional;

public interface Transform<A, B> {
    B apply(A value);
}
