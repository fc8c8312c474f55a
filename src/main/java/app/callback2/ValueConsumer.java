/*
 * Functional interface whose single apply method accepts one value and returns nothing.
 */
package app.callback2;

@FunctionalInterface
public interface ValueConsumer<T> {
    void apply(T value);
}
