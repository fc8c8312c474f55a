// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): told to
// export its hashing state into an output buffer.
package ads2;

public interface StatsListener {
    void exportState(byte[] input, byte[] output);
}
