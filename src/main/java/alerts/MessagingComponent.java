/*
 * Supplies shared dependencies to feature components; AlertsComponent uses only the navigator,
 * alerts repository and remote config getters, and it requires each of them to return non-null.
 */
package alerts;

import app.chat.InAppAlertSource;
import app.chat2.ChatNavigator;
import app.toolbar.views.BottomNavHolder;
import app.toolbar.views.HcToolbarHolder;
import com.lanletor.coremodule.core.HcRes;
import navigation.RemoteConfigSource;

public interface MessagingComponent {
    ChatNavigator getNavigator();
    InAppAlertSource getAlertsRepository();
    RemoteConfigSource getRemoteConfig();
    HcRes getHcResources();

    HcToolbarHolder getStorageSettings();
    BottomNavHolder getFileStore();
}
