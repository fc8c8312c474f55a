/*
 * Holds the two Koin modules, built when the class initialises, and derives the API base URL from
 * the SDK config.
 */
package app.di2;

import kotlin.text.StringsKt;
import com.belsaro.Belsaro;
import org.koin.core.module.Module;

public final class AppModules {

    /**
     * Static fields initialise in textual order, so the network module's block runs before the
     * feature module's.
     */
    public static final Module networkModule = org.koin.dsl.ModuleDSLKt.module(false, NetworkModuleDefinition.INSTANCE);

    public static final Module featureModule = org.koin.dsl.ModuleDSLKt.module(false, FeatureModuleDefinition.INSTANCE);

    public static final String getBaseUrl() {
        String apiHost = Belsaro.Companion.getInstance().getConfig().getApiHost();
        // The base URL always ends with a slash.
        if (!StringsKt.endsWith(apiHost, "/", false)) {
            // Only one slash is added: api-host becomes api-host/, and a host that already ends in
            // a slash is returned unchanged.
            return apiHost + "/";
        }
        return apiHost;
    }
}
