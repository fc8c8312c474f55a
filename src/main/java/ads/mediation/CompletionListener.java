/*
 * Callback fired once some operation has completed, carrying no data.
 */
package ads.mediation;

public interface CompletionListener {
   void onComplete();
}
