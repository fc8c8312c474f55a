/*
 * Supplies asynchronous results for an ad load and for a signal load.
 */
package ads2;

public interface FutureProvider {

  StatsResult loadAd();

  StatsResult loadSignals();
}
