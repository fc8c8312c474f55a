/* Stand-in for the mobile-ads SDK's builder of a remote ad manager: asks the remote factory. */
package ads2;

import android.content.Context;

public final class ManagerBuilder {
    private final RemoteManagerFactory factory;
    private final Context context;
    private final AdSizeParcel adSize;
    private final String adUnitId;
    private final AdapterRegistry adapterRegistry;

    public ManagerBuilder(RemoteManagerFactory factory, Context context, AdSizeParcel adSize,
                          String adUnitId, AdapterRegistry adapterRegistry) {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterRegistry = adapterRegistry;
    }

    public Object build(Context context, boolean remoteOnly) {
        return factory.createManager(context, adSize, adUnitId, adapterRegistry);
    }
}
