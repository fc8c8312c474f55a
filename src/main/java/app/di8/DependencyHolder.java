/*
 * Supplies the CoreDependencies that CoreDependencyDelegate can wrap into CoreServices.
 */
package app.di8;

public interface DependencyHolder {
    CoreDependencies getCoreDependencies();

}
