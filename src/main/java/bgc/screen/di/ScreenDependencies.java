/*
 * Lists the services a screen asks its host for; ScreenComponent wraps every accessor except hcRes
 * in a provider that rejects null results.
 */
package bgc.screen.di;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.lanletor.coremodule.core.HcRes;

import app.driver.SessionStore;

import navigation.RemoteConfigSource;

import app.ui.widget.ToastNotifier;

public interface ScreenDependencies {
    AppSettings analytics();

    HcRes hcRes();
    RemoteConfigSource remoteConfig();

    ToastNotifier hcToast();

    BgcNavigator navigator();

    SessionStore userManager();

    BgcRepository repository();
}
