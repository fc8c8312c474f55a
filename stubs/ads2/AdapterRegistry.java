/* Stand-in for the mobile-ads SDK's mediation adapter registry: keeps the last request's extras. */
package ads2;

import android.os.Bundle;

public final class AdapterRegistry {
    public Bundle requestData;
}
