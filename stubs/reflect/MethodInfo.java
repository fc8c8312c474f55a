// Stand-in (chat SDK, not served): one method of a class's reflection view (app/meta/ClassInfo
// lists them); nothing in the tree reads a member of it.
package reflect;

public interface MethodInfo {
}
