/*
 * Builds the launch screen's injector from a parent graph and fills a LaunchActivity's fields.
 * Three fields come straight from the parent, each checked for null. The view model and the
 * settings store are created anew on every inject call. The builder must be given the parent
 * before build, or build throws.
 */
package com.lanletor.hyrecarandroid.screens.launch;

import java.util.Objects;

import launch.LaunchViewModel;
import settings.SettingsStore;

/**
 * The launch screen's component, written in the form of a generated Dagger component: a builder
 * that takes the parent graph, and inject(LaunchActivity) that fills the activity's fields.
 */
public final class DaggerGeneral {
    private final LaunchComponentParent appComponent;

    private DaggerGeneral(LaunchComponentParent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each requireNonNull throws NullPointerException with its message if the parent returns null.
     * Assignments run in order, so a failure leaves the earlier fields already set.
     */
    public void inject(LaunchActivity instance) {
        instance.userManager = Objects.requireNonNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method");
        instance.deepLinkManager = Objects.requireNonNull(appComponent.deepLinkHandlerRegistry(), "Cannot return null from a non-@Nullable component method");
        instance.navigator = Objects.requireNonNull(appComponent.appNavigator(), "Cannot return null from a non-@Nullable component method");
        instance.viewModel = new LaunchViewModel(Objects.requireNonNull(appComponent.tosRepository(), "Cannot return null from a non-@Nullable component method"));
        // Uses the activity's application context, so inject must run after the activity has its
        // base context, as in onCreate.
        instance.settingsStore = new SettingsStore(instance.getApplicationContext());
    }

    public static final class Builder {
        private LaunchComponentParent appComponent;

        private Builder() {
        }

        public Builder appComponent(LaunchComponentParent appComponent) {
            // Rejects null at once, so build's own check only catches a builder whose setter was
            // never called.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public DaggerGeneral build() {
            if (appComponent == null) {
                throw new IllegalStateException(LaunchComponentParent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGeneral(appComponent);
        }
    }
}
