/*
 * Declares storing a cached parameter record and looking one up by its key.
 */
package app.cache;

import com.lanletor.coremodule.db.CachedRCParams;

public interface RcParamsDao {
    void insert(final CachedRCParams params);

    CachedRCParams findByKey(final String key);
}
