/*
 * Test support: remote config that has nothing cached, for the repository and view-model tests that
 * build their object with no config: a cached value asked for fails, the deposit check and values
 * are absent.
 */
package standin.config;

import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.db.CachedRCParams;

import navigation.RemoteConfigSource;

public final class NoRemoteConfig implements RemoteConfigSource {
    @Override public CachedRCParams getCachedParams(String param) { throw new IllegalStateException("no config"); }
    @Override public DepositCheck getDepositCheck() { return null; }
    @Override public String getValue(String param) { return null; }
}
