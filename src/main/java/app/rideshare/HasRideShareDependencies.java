/*
 * Exposes the RideShareDependencies that RideshareComponent's constructor takes.
 */
package app.rideshare;

public interface HasRideShareDependencies {
    RideShareDependencies dependencies();
}
