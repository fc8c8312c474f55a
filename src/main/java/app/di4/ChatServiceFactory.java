/*
 * A Dagger factory that assembles a ChatCollectionManager from the application, the session store
 * and a SendBirdCachedDatabase. The database is not handed over directly. It is wrapped in a fresh
 * ChannelCache, so each get() call yields a new manager with its own cache wrapper over whatever
 * database the provider returns.
 */
package app.di4;

import android.app.Application;

import com.welvolin.chat.data.SendBirdCachedDatabase;

import app.chat.ChannelCache;
import app.chat.ChatCollectionManager;

import app.driver.SessionStore;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatServiceFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<SendBirdCachedDatabase> sendBirdCachedDatabaseProvider;
    public final Provider<SessionStore> userManagerProvider;

    public ChatServiceFactory(Provider<Application> applicationProvider, Provider<SessionStore> userManagerProvider,
            Provider<SendBirdCachedDatabase> sendBirdCachedDatabaseProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.sendBirdCachedDatabaseProvider = sendBirdCachedDatabaseProvider;
    }

    @Override
    public final Object get() {
        Application app = this.applicationProvider.get();
        SessionStore userManager = this.userManagerProvider.get();
        SendBirdCachedDatabase sendBirdCachedDatabase = this.sendBirdCachedDatabaseProvider.get();
        // The null checks run only after all three providers have been called, so a null from any
        // of them throws before any object is constructed.
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(sendBirdCachedDatabase, "sendBirdCachedDatabase");
        return new ChatCollectionManager(app, userManager, new ChannelCache(sendBirdCachedDatabase));
    }
}
