package app.di2;

import app.support.AppHelpers;
import app.text.regex.StringPrefixMatcher;
import com.belsaro.Belsaro;
import modules.ModuleDeclaration;

/**
 * Holds the two module declarations built at class load and the base URL used for network calls.
 */
public final class AppModules {

    public static final ModuleDeclaration networkModule = AppHelpers.buildModule(NetworkModuleDefinition.INSTANCE);

    public static final ModuleDeclaration featureModule = AppHelpers.buildModule(FeatureModuleDefinition.INSTANCE);

    /**
     * Appends a slash only when missing, e.g. a host without one gains one, so relative paths join
     * cleanly.
     */
    public static final String getBaseUrl() {
        String apiHost = Belsaro.Companion.getInstance().getConfig().getApiHost();
        // The base URL always ends with a slash.
        if (!StringPrefixMatcher.endsWith(apiHost, "/")) {
            return apiHost + "/";
        }
        return apiHost;
    }
}
