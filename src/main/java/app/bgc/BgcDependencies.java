/*
 * Declares the four objects BgcComponent's providers fetch; each method must return non-null, or
 * the matching provider throws.
 */
package app.bgc;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import app.driver.SessionStore;

import navigation.RemoteConfigSource;

public interface BgcDependencies {
    public abstract BgcNavigator navigator();

    public abstract SessionStore userManager();

    public abstract RemoteConfigSource remoteConfig();

    public abstract BgcRepository repository();
}
