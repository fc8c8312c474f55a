/*
 * Gives access to an AppDependencies instance through dependencies2().
 */
package di;

public interface DependencyHolder {
  AppDependencies dependencies2();
}
