package mediation;

/**
 * The request a mediation adapter gets (DisposableHelper.toMediationAdRequest); it carries nothing
 * the adapters here read.
 */
public final class MediationAdRequest {
}
