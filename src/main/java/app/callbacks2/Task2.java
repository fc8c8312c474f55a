/*
 * Generic single-method task contract: execute runs the work, taking no arguments and returning
 * nothing.
 */
package app.callbacks2;

public interface Task2<T> {
    void execute();
}
