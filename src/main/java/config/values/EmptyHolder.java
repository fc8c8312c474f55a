/*
 * A final class with no fields or methods.
 */
package config.values;

public final class EmptyHolder {
}
