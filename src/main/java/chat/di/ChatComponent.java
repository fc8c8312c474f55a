/*
 * Declares the objects that ChatComponentModule's nested providers fetch, one method per object.
 * The module turns a null from any method it calls into a NullPointerException, so implementations
 * should return non-null values.
 */
package chat.di;

import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

import com.apollographql.apollo.ApolloClient;

import app.ui.widget.ToastNotifier;

import app.driver.SessionStore;

import app.toolbar.views.HcToolbarHolder;

public interface ChatComponent {
    public abstract RemoteConfigSource provideSession();

    public abstract ApolloClient provideApolloClient();

    public abstract SessionStore provideSessionStore();

    public abstract HcToolbarHolder provideFlows();

    public abstract AppNavigator provideNavigator();

    public abstract ToastNotifier provideBus();

    public abstract HcRes provideRes();
}
