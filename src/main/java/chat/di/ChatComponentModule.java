/*
 * Wires the rental details view model for one activity from a ChatComponent. Six nested providers
 * forward get() to ChatComponent methods, throw NullPointerException on null and cache nothing.
 * The constructor wraps the activity as a constant provider and derives memoized providers for its
 * resources and for the RentalNavigator built with the navigator. It then adds a memoized rental
 * repository and finally a memoized view model provider fed by seven providers. Each provider has
 * to exist before the factory that takes it, so the constructor's order is fixed by these
 * dependencies.
 */
package chat.di;

import android.app.Activity;
import android.content.res.Resources;

import repository.RentalRepositoryFactory;

import rental.details.RentalDetailsViewModel;

import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import rental.navigation.RentalNavigator;

import com.apollographql.apollo.ApolloClient;

import app.ui.widget.ToastNotifier;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import app.di6.ActivityFactory;

import app.driver.SessionStore;

import app.injection3.ViewModelDependencyProvider;

import java.util.Objects;

public final class ChatComponentModule {
    public InstanceFactory activityContext;
    /**
     * Holds the ClientProvider, which yields the ApolloClient from provideApolloClient.
     */
    public ClientProvider cacheProvider;
    public ChatProvider chatProvider;
    public final ChatComponent component;
    public NavigatorProvider navigatorProvider;
    public BusProvider busProvider;
    /**
     * Memoized provider of the RentalNavigator that ActivityFactory builds from the activity and
     * the navigator.
     */
    public Provider<RentalNavigator> repositoryProvider;
    /**
     * Memoized, so the activity's resources are resolved once and the same object is returned
     * afterwards.
     */
    public Provider<Resources> resourcesProvider;
    public ResProvider resProvider;
    public SessionProvider sessionProvider;
    public Provider<RentalDetailsViewModel> viewModelProvider;

    public static final class ClientProvider
            implements Provider {
        public final ChatComponent component;

        public ClientProvider(ChatComponent chatcomponent) {
            component = chatcomponent;
        }

        @Override
        public final Object get() {
            ApolloClient authapolloclient = component.provideApolloClient();
            // Fails at get() time, not at construction, when the component returns null; each
            // nested provider here behaves the same way.
            Objects.requireNonNull(authapolloclient, "Cannot return null from a non-@Nullable component method");
            return authapolloclient;
        }
    }

    public static final class NavigatorProvider
            implements Provider {

        public final ChatComponent component;

        @Override
        public final Object get() {
            AppNavigator appnavigator = component.provideNavigator();
            Objects.requireNonNull(appnavigator, "Cannot return null from a non-@Nullable component method");
            return appnavigator;
        }

        public NavigatorProvider(ChatComponent chatcomponent) {
            component = chatcomponent;
        }
    }


    public static final class ResProvider
            implements Provider {

        public final ChatComponent component;

        @Override
        public final Object get() {
            HcRes hcres = component.provideRes();
            Objects.requireNonNull(hcres, "Cannot return null from a non-@Nullable component method");
            return hcres;
        }

        public ResProvider(ChatComponent chatcomponent) {
            component = chatcomponent;
        }
    }


    public static final class SessionProvider
            implements Provider {

        public final ChatComponent component;

        @Override
        public final Object get() {
            RemoteConfigSource remoteconfigsource = component.provideSession();
            Objects.requireNonNull(remoteconfigsource, "Cannot return null from a non-@Nullable component method");
            return remoteconfigsource;
        }

        public SessionProvider(ChatComponent chatcomponent) {
            component = chatcomponent;
        }
    }


    public static final class BusProvider
            implements Provider {

        public final ChatComponent component;

        @Override
        public final Object get() {
            ToastNotifier toastnotifier = component.provideBus();
            Objects.requireNonNull(toastnotifier, "Cannot return null from a non-@Nullable component method");
            return toastnotifier;
        }

        public BusProvider(ChatComponent chatcomponent) {
            component = chatcomponent;
        }
    }


    /**
     * Yields the SessionStore from provideSessionStore, despite the class name.
     */
    public static final class ChatProvider
            implements Provider {

        public final ChatComponent component;

        @Override
        public final Object get() {
            SessionStore sessionstore = component.provideSessionStore();
            Objects.requireNonNull(sessionstore, "Cannot return null from a non-@Nullable component method");
            return sessionstore;
        }

        public ChatProvider(ChatComponent chatcomponent) {
            component = chatcomponent;
        }
    }


    public ChatComponentModule(ChatComponent chatcomponent, Activity activity) {
        component = chatcomponent;
        Factory dependencyprovider = InstanceFactory.create(activity);
        activityContext = (InstanceFactory) dependencyprovider;
        // The activity provider is the delegate MultiProvider needs for its index-0 branch, and
        // DoubleCheck caches the result for later gets.
        resourcesProvider = DoubleCheck.provider(new MultiProvider(dependencyprovider, 0));
        chatProvider = new ChatProvider(chatcomponent);
        navigatorProvider = new NavigatorProvider(chatcomponent);
        // navigatorProvider is assigned just above because ActivityFactory receives it here; if it
        // were created later, a null field would be passed instead.
        repositoryProvider = DoubleCheck.provider(new ActivityFactory(activityContext, navigatorProvider, 1));
        busProvider = new BusProvider(chatcomponent);
        sessionProvider = new SessionProvider(chatcomponent);
        // These two, with busProvider and sessionProvider, must exist before the repository and
        // view model factories below take them.
        resProvider = new ResProvider(chatcomponent);
        cacheProvider = new ClientProvider(chatcomponent);
        // The rental repository is built once from the client and session providers and then
        // reused.
        Provider cacheSessionProvider = DoubleCheck.provider(new RentalRepositoryFactory(cacheProvider, sessionProvider, 1));
        // The view model factory is cached, so this module hands out one view model; kind 1 makes
        // it the rental details view model.
        viewModelProvider = DoubleCheck.provider(new ViewModelDependencyProvider(resourcesProvider, chatProvider, repositoryProvider, busProvider, sessionProvider, resProvider, cacheSessionProvider, 1));
    }
}
