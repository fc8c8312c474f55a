/*
 * Stand-in for a library interface that R8 merged into app.concurrent.TimeHelper; the tree calls
 * none of its members, so it declares none.
 */
package timing;

public interface Resolver {
}
