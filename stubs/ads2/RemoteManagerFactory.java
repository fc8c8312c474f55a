/* Stand-in for the mobile-ads SDK's factory of remote ad managers, the seam where the SDK would
 * load its internals: every manager it makes is served by the one StandInAdService. */
package ads2;

import android.content.Context;

public final class RemoteManagerFactory {
    public final StandInAdService service = new StandInAdService();

    public AdManagerInterface createManager(Context context, AdSizeParcel adSize, String adUnitId,
                                            AdapterRegistry adapterRegistry) {
        return service.newManager(context, adSize, adUnitId);
    }
}
