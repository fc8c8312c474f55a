package app.di6;

import androidx.fragment.app.FragmentActivity;
import app.navigation3.AppRouterImpl;
import com.lanletor.coremodule.core.AppNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the document screens' router (AppRouterImpl) from the activity and the app navigator; the kind the graph passes names this binding and selects nothing else here. */
public final class RouterSwitchingFactory implements Factory {
    private final Provider dependency;
    private final Provider second;

    public RouterSwitchingFactory(Provider dependency, Provider second, int kind) {
        this.dependency = dependency;
        this.second = second;
    }

    @Override
    public Object get() {
        return new AppRouterImpl((FragmentActivity) dependency.get(), (AppNavigator) second.get());
    }
}
