/*
 * Subtype of CoreServices that adds no methods. CoreDependencyDelegate implements it.
 */
package app.di8;

public interface CoreDependencyBridge extends CoreServices {
}
