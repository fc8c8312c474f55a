/*
 * Contract for objects that report whether they are enabled.
 */
package navigation;

public interface Enableable {
    boolean isEnabled();
}
