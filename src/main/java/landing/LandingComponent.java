package landing;

/**
 * What the landing step of the background check is built from; the host's BgcComponentImpl is it.
 */
public interface LandingComponent {
}
