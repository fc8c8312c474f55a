package componentprovider;

/**
 * Implemented by a host activity that provides its screens' dependencies.
 */
public interface ComponentProvider {
    ProvidedDependencies providedDependencies();
}
