package factory;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.RegisterNavigator;
import app.auth.di2.LoginOptionsViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RemoteConfigSource;

/**
 * Three-provider factory shared by several graphs; the kind picks what it builds. Kind 1 (the
 * login options graph) builds LoginOptionsViewModel from the navigator, analytics and remote
 * config, in that order.
 */
public final class SwitchingFactory implements Factory {
    private final Provider<?> first;
    private final Provider<?> second;
    private final Provider<?> third;
    private final int kind;

    public SwitchingFactory(Provider<?> first, Provider<?> second, Provider<?> third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return new LoginOptionsViewModel((RegisterNavigator) first.get(), (AuthAnalytics) second.get(),
                    (RemoteConfigSource) third.get());
        }
        throw new IllegalArgumentException("no graph builds kind " + kind + " here");
    }
}
