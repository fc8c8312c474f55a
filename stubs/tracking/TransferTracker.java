// Stand-in for the support-chat SDK (not served): the agent a chat was last transferred to.
package tracking;

import chatdata.AgentInformation;

public final class TransferTracker {
    public volatile AgentInformation current;
}
