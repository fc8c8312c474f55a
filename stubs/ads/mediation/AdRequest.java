/* Stand-in for the mobile-ads SDK's base of the mediation ad configurations (ads.mediation.*AdRequest). */
package ads.mediation;

public abstract class AdRequest {
}
