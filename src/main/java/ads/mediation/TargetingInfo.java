/*
 * Subtype of MediationUserInfo that adds no members of its own.
 */
package ads.mediation;

public interface TargetingInfo extends MediationUserInfo {
}
