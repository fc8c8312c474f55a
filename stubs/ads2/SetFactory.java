/* Stand-in for the mobile-ads SDK's bundled copy of Dagger's set factory: a provider of the set
   made of each single provider's value and each collection provider's values. */
package ads2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class SetFactory<T> implements Provider<Set<T>> {
    public final List<Provider<T>> individualProviders;
    public final List<Provider<Collection<T>>> collectionProviders;

    public SetFactory(List<Provider<T>> individualProviders, List<Provider<Collection<T>>> collectionProviders, Object unused) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (Provider<T> provider : individualProviders) {
            set.add(provider.get());
        }
        for (Provider<Collection<T>> provider : collectionProviders) {
            set.addAll(provider.get());
        }
        return set;
    }
}
