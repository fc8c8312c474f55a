package componentprovider;

/**
 * The dependencies a host activity provides to the screens it hosts; the Checkr host's
 * HomeComponentImpl is them.
 */
public interface ProvidedDependencies {
}
