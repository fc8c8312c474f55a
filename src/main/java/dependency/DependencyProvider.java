package dependency;

/**
 * A role R8 merged into several classes (app.stats.StatStore, app.util2.AppUtils); nothing calls
 * through this type.
 */
public interface DependencyProvider {
}
