/* Stand-in for the mobile-ads SDK's bundled copy of Dagger's instance factory: a provider that
   always gives the one instance it holds. */
package ads2;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
