package landing;

/**
 * Implemented by the activity that hosts the landing step.
 */
public interface LandingParentProvider {
    LandingComponent landingComponent();
}
