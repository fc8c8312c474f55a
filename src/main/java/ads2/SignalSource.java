/*
 * Interface that gives callers two ways to obtain a StatsResult: getStats() and provide().
 */
package ads2;

public interface SignalSource {
    StatsResult getStats();

    StatsResult provide();

}
