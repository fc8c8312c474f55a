// Stand-in for the support-chat SDK (not served): whether agents are available.
package availabilitymodel;

public final class AvailabilityResponse {
    public final boolean available;

    public AvailabilityResponse(boolean available) {
        this.available = available;
    }
}
