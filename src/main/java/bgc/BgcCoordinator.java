package bgc;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.utils.android.PermissionChecker;

import navigation.RemoteConfigSource;

/**
 * What a background-check screen is built with (auth.register.ProviderFactory, kind 1): the
 * background-check navigator, the permission checker and the remote config.
 */
public final class BgcCoordinator {
    public final BgcNavigator bgcNavigator;
    public final PermissionChecker permissionChecker;
    public final RemoteConfigSource remoteConfig;

    public BgcCoordinator(BgcNavigator bgcNavigator, PermissionChecker permissionChecker, RemoteConfigSource remoteConfig) {
        this.bgcNavigator = bgcNavigator;
        this.permissionChecker = permissionChecker;
        this.remoteConfig = remoteConfig;
    }
}
