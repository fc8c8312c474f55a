/*
 * Member-less interface with one shared anonymous implementation, INSTANCE.
 */
package app.syntax;

public interface Defaults {
    Defaults INSTANCE = new Defaults() {};

}
