package injection;

/**
 * Exposes the {@link AppDependencies} used to build an injection container.
 */
public interface ComponentProvider {
  /**
   * Implementations return the dependencies the container is built from.
   */
  AppDependencies getAppDependencies();
}
