// Stand-in (part P6): the R8-named base class of androidx.camera.core.v1_2; nothing in the tree
// calls a member through it.
package graphql.mapping;

public abstract class f_2 {
}
