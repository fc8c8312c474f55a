/*
 * Contract for remote configuration: cached parameter records by name, a plain string value by
 * name, and a DepositCheck.
 */
package navigation;

import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.db.CachedRCParams;

public interface RemoteConfigSource {
    CachedRCParams getCachedParams(String param);

    /** The name most screens call getCachedParams by. */
    default CachedRCParams getCachedRCParamAndUpdate(String param) {
        return getCachedParams(param);
    }

    DepositCheck getDepositCheck();

    String getValue(String param);
}
