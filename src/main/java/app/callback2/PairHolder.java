/*
 * Empty generic interface with two type parameters that declares no members.
 */
package app.callback2;

public interface PairHolder<T, N> {
}
