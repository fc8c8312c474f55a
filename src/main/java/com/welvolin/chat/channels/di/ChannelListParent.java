/*
 * Lists what a parent component must expose to the channel list component;
 * DaggerChannelListComponent wraps seven of these getters in providers that throw when a getter
 * returns null.
 */
package com.welvolin.chat.channels.di;

import app.chat.ChatRepository;
import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.HcRes;
import app.driver.SessionStore;
import app.chat2.ChatNavigator;
import navigation.RemoteConfigSource;
import app.toolbar.views.BottomNavHolder;
import app.toolbar.views.HcToolbarHolder;

public interface ChannelListParent {

    AppBuildConfig getAppBuildConfig();

    HcToolbarHolder getChannelStore();

    BottomNavHolder getChannelRepository();

    HcTracker getTracker();

    RemoteConfigSource getRemoteConfig();

    /**
     * Returns HcRes, not Android Resources.
     */
    HcRes getResources2();

    ChatRepository getChatRepository();

    SessionStore getUserManager();

    ChatNavigator getNavigator2();
}
