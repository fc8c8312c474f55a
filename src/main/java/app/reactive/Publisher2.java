/*
 * Declares an empty generic interface with type parameter T and no methods.
 */
package app.reactive;

public interface Publisher2<T> {}
