/* Stand-in for the mobile-ads mediation API's request (not served). */
package mediation;

/**
 * The request a mediation adapter gets (DisposableHelper.toMediationAdRequest); it carries nothing
 * the adapters here read.
 */
public final class MediationAdRequest {
}
