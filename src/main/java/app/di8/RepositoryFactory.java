/*
 * Builds one of two repositories from a single upstream provider, selected by a variant fixed at
 * construction. Each get() calls the upstream provider once, checks the result for null, and
 * constructs a new repository. Caching is left to the caller, such as the DoubleCheck wrapper in
 * CoreComponent. The provider is untyped, so its output must match the type the chosen variant
 * casts to.
 */
package app.di8;

import app.quanevel.BelsaroTokenRepositoryImpl;
import profile.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.tos.TosRemoteSource;
import app.tos.DefaultTosRepository;

public final class RepositoryFactory implements Factory {
    /**
     * Its result is cast to ProfileRepository for variant 0 and to TosRemoteSource otherwise.
     */
    public final Provider remoteSourceProvider;

    public final int variant;

    // Variant 0 builds the token repository, any other variant the terms-of-service repository.
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                {
                    // The provider must yield a ProfileRepository for variant 0 and a
                    // TosRemoteSource otherwise, or the cast fails.
                    final ProfileRepository remoteSource = (ProfileRepository) this.remoteSourceProvider.get();
                   // Throws if the upstream provider returned null, before the repository
                   // constructor runs.
                   Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
                    return new BelsaroTokenRepositoryImpl(remoteSource);
                }
            default:
                {
                    // Every variant other than 0, for example 1 or -1, takes this branch.
                    final TosRemoteSource tosGraphQL = (TosRemoteSource) this.remoteSourceProvider.get();
                   Intrinsics.checkNotNullParameter(tosGraphQL, "tosGraphQL");
                    return new DefaultTosRepository(tosGraphQL);
                }
        }
    }

    /**
     * The variant comes last in the argument list, after the provider.
     */
    public RepositoryFactory(Provider provider, int i) {
        this.variant = i;

        this.remoteSourceProvider = provider;

    }
}
