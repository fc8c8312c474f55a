// Stand-in for Play's AppUpdateInfo under the name the tree uses (see AppUpdateInfoManager): whether an update is available and for how
// many days the installed version has been stale.
package updates;

public class UpdateInfo {
    /** 2 when an update is available (Play's UPDATE_AVAILABLE). */
    public final int availability;
    /** Days since the update became available; null when unknown. */
    public final Integer stalenessDays;

    public UpdateInfo(int availability, Integer stalenessDays) {
        this.availability = availability;
        this.stalenessDays = stalenessDays;
    }
}
