// Stand-in for the bug-report SDK's APM module (not served): its network-log repository, with
// the main and the dangling network-log tables that apm/cleanup/ApmLogCleaner clears.
package apm.cleanup;

public final class NetworkLogRepository {
    public final NetworkLogDao networkLogDao;
    public final NetworkLogDao danglingNetworkLogDao;

    public NetworkLogRepository(NetworkLogDao networkLogDao, NetworkLogDao danglingNetworkLogDao) {
        this.networkLogDao = networkLogDao;
        this.danglingNetworkLogDao = danglingNetworkLogDao;
    }
}
