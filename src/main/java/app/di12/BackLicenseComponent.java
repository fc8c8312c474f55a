/*
 * Supplies the objects that BackLicenseViewModelFactory wraps in providers or injects; that
 * factory throws NullPointerException if any of these five getters returns null.
 */
package app.di12;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import navigation.RemoteConfigSource;

import app.ui.widget.ToastNotifier;

public interface BackLicenseComponent {
    ToastNotifier getChatChannels();


    RemoteConfigSource getAppScope();


    AppSettings getSettings();

    BgcRepository getRepository();

    BgcNavigator getNavigator();
}
