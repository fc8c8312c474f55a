/*
 * Callback contract for a mediated ad, reporting a failure to show as a message.
 */
package ads.mediation;

public interface MediationAdCallback<MediationAdT, MediationAdCallbackT> {
   @Deprecated
   void onAdFailedToShow(String message);
}
