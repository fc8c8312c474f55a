/*
 * Wires the channel list object graph from a ChannelListParent and an Activity. The Builder
 * collects both, and the constructor turns each parent getter it uses into a small provider that
 * reads the getter on demand and rejects null. Those providers feed ChannelListFactory with id 0
 * for the channel list view model. Separately, the activity, through InstanceFactory and
 * ActivityProvider with id 0, feeds DependencyProvider for the adapter. Both results sit behind
 * DoubleCheck, so each is created once per component on its first get, and nothing is read from
 * the parent until then.
 */
package com.welvolin.chat.channels.di;

import app.channels.ui.ChannelListAdapter;

import android.app.Activity;

import app.chat.ChatRepository;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.chat.channels.ChannelsViewModel;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.HcRes;

import app.driver.SessionStore;

import app.auth.di.ApiServiceProvider;

import dagger.internal.InstanceFactory;

import app.chat2.ChatNavigator;

import navigation.RemoteConfigSource;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.auth.di.DependencyProvider;
import javax.inject.Provider;

public final class DaggerChannelListComponent {
    /**
     * Only stored here; each adapter provider keeps its own reference to the same parent.
     */
    public final ChannelListParent channelListParent;

    public Provider<AppBuildConfig> appBuildConfigProvider;

    public ChatRepositoryProvider chatRepositoryProvider;

    public Provider<ChannelsViewModel> channelListViewModelProvider;

    /**
     * Yields the ChannelListAdapter built by DependencyProvider, cached by DoubleCheck.
     */
    public Provider<ChannelListAdapter> chatNotifierProvider;

    public NavigatorProvider navigatorProvider;

    public RemoteConfigProvider remoteConfigProvider;

    public ResourcesProvider resourcesProvider;

    public TrackerProvider trackerProvider;

    public UserManagerProvider userManagerProvider;

    /**
     * The InstanceFactory holding the activity given to the constructor; its get returns that same
     * object each time.
     */
    public InstanceFactory activityHelper;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ChannelListParent parent;
        private Activity activity;

        private Builder() {
        }

        public Builder parent(ChannelListParent parent) {
            // Rejects null at once with NullPointerException; a second call replaces the earlier
            // value.
            this.parent = Objects.requireNonNull(parent);
            return this;
        }

        public Builder activity(Activity activity) {
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        /**
         * Fails with IllegalStateException naming the canonical class of whichever of parent or
         * activity was never set, checking parent first.
         */
        public DaggerChannelListComponent build() {
            if (parent == null) {
                throw new IllegalStateException(ChannelListParent.class.getCanonicalName() + " must be set");
            }
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            return new DaggerChannelListComponent(parent, activity);
        }
    }

    /**
     * Unlike the Builder, this constructor does not check its arguments for null.
     */
    public DaggerChannelListComponent(ChannelListParent channelListParent, Activity activity) {
        this.channelListParent = channelListParent;
        // The adapter providers must be built before the lines that pass these fields on, because
        // those lines read the fields at that moment; if they were moved later, the factories
        // would hold null.
        this.resourcesProvider = new ResourcesProvider(channelListParent);
        this.navigatorProvider = new NavigatorProvider(channelListParent);
        this.chatRepositoryProvider = new ChatRepositoryProvider(channelListParent);
        this.userManagerProvider = new UserManagerProvider(channelListParent);
        this.appBuildConfigProvider = new com_welvolin_chat_channels_di_ChannelListParent_appBuildConfig(channelListParent);
        this.remoteConfigProvider = new RemoteConfigProvider(channelListParent);
        this.trackerProvider = new TrackerProvider(channelListParent);
        // The seven arguments follow the id-0 order ChannelListFactory reads: HcRes,
        // ChatNavigator, ChatRepository, SessionStore, AppBuildConfig and RemoteConfigSource. The
        // seventh is the DoubleCheck over ApiServiceProvider with id 2, built from the tracker
        // provider, whose result that factory casts to ToggleCallback.
        this.channelListViewModelProvider = DoubleCheck.provider(new ChannelListFactory(this.resourcesProvider, this.navigatorProvider, this.chatRepositoryProvider, this.userManagerProvider, this.appBuildConfigProvider, this.remoteConfigProvider, DoubleCheck.provider(new ApiServiceProvider(this.trackerProvider, 2)), 0));
        // The same object returned by InstanceFactory.create is used both as the activity helper and as the
        // provider handed to ActivityProvider, so both see one activity.
        Factory activityFactory = InstanceFactory.create(activity);
        // The cast relies on InstanceFactory.create returning an InstanceFactory instance.
        this.activityHelper = (InstanceFactory) activityFactory;
        // ActivityProvider with id 0 yields the activity's Resources, which dagger.internal.Factory
        // takes as its second dependency.
        this.chatNotifierProvider = DoubleCheck.provider(new DependencyProvider(this.activityHelper, DoubleCheck.provider(new ActivityProvider(activityFactory, 0)), 2));
    }

    /**
     * Reads getAppBuildConfig on every get with no caching and turns a null result into a
     * NullPointerException with the message below; the six providers that follow work the same way
     * for their own getter.
     */
    public static class com_welvolin_chat_channels_di_ChannelListParent_appBuildConfig implements Provider {
        private final ChannelListParent channelListParent;

        public com_welvolin_chat_channels_di_ChannelListParent_appBuildConfig(ChannelListParent channelListParent) {
            this.channelListParent = channelListParent;
        }

        @Override
        public final Object get() {
            AppBuildConfig config = this.channelListParent.getAppBuildConfig();
            Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
            return config;
        }
    }

    /**
     * Supplies ChatRepository, the third positional dependency of ChannelListFactory.
     */
    public static final class ChatRepositoryProvider implements Provider {
        public final ChannelListParent channelListParent;

        public ChatRepositoryProvider(final ChannelListParent channelListParent) {
            this.channelListParent = channelListParent;
        }

        @Override
        public final Object get() {
            ChatRepository chatRepository = this.channelListParent.getChatRepository();
            Objects.requireNonNull(chatRepository, "Cannot return null from a non-@Nullable component method");
            return chatRepository;
        }
    }

    public static final class NavigatorProvider implements Provider {
        public final ChannelListParent channelListParent;

        public NavigatorProvider(final ChannelListParent channelListParent) {
            this.channelListParent = channelListParent;
        }

        @Override
        public final Object get() {
            ChatNavigator navigator = this.channelListParent.getNavigator2();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    public static final class RemoteConfigProvider implements Provider {
        public final ChannelListParent channelListParent;

        public RemoteConfigProvider(final ChannelListParent channelListParent) {
            this.channelListParent = channelListParent;
        }

        @Override
        public final Object get() {
            // RemoteConfigSource fills the sixth slot of ChannelListFactory.
            RemoteConfigSource remoteConfig = this.channelListParent.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class ResourcesProvider implements Provider {
        public final ChannelListParent channelListParent;

        public ResourcesProvider(final ChannelListParent channelListParent) {
            this.channelListParent = channelListParent;
        }

        @Override
        public final Object get() {
            // Supplies HcRes, the first dependency of the channel list view model.
            HcRes res = this.channelListParent.getResources2();
            Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
            return res;
        }
    }

    public static final class TrackerProvider implements Provider {
        public final ChannelListParent channelListParent;

        public TrackerProvider(final ChannelListParent channelListParent) {
            this.channelListParent = channelListParent;
        }

        @Override
        public final Object get() {
            // Feeds ApiServiceProvider, not ChannelListFactory directly.
            HcTracker tracker = this.channelListParent.getTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public static final class UserManagerProvider implements Provider {
        public final ChannelListParent channelListParent;

        public UserManagerProvider(final ChannelListParent channelListParent) {
            this.channelListParent = channelListParent;
        }

        @Override
        public final Object get() {
            // SessionStore fills the fourth slot of ChannelListFactory.
            SessionStore userManager = this.channelListParent.getUserManager();
            Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
            return userManager;
        }
    }
}
