// Stand-in for the support-chat SDK (not served): the ids an availability check asks about.
package requests;

public final class AvailabilityRequest {
    public final String organizationId;
    public final String buttonId;
    public final String deploymentId;

    public AvailabilityRequest(String organizationId, String buttonId, String deploymentId) {
        this.organizationId = organizationId;
        this.buttonId = buttonId;
        this.deploymentId = deploymentId;
    }
}
