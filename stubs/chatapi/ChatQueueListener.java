// Stand-in for the support-chat SDK (not served): queue position and wait time.
package chatapi;

public interface ChatQueueListener {
    void onQueuePositionChanged(int position);

    void onEstimatedWaitTimeChanged(int estimatedWaitTime, int queueLength);
}
