/*
 * Returns one of three kinds of object from one provider, chosen by the id fixed at construction:
 * the provided ActivityResultDispatcher unchanged, a LoginUseCaseImpl over the auth repository, or
 * a DocumentUploadTracker over the tracker. Ids 0 and 2 both pass through provideUtilsImpl.
 */
package app.auth.di;

import app.profile2.AuthRepository;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.ActivityResultDispatcher;

import analytics.upload.DocumentUploadTracker;

import dagger.internal.Factory;

import app.auth.di2.LoginUseCaseImpl;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class UtilsProvider implements Factory {
    public final int providerId;

    public final Provider provider;

    public UtilsProvider(
            Provider provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    /**
     * Both branches do the same cast and null check, so ids 0 and 2 give the same result: the
     * provided dispatcher itself, with no wrapper.
     */
    public final ActivityResultDispatcher provideUtilsImpl() {
        switch (providerId) {
            case 0:
                ActivityResultDispatcher impl = (ActivityResultDispatcher) provider.get();
                Intrinsics.checkNotNullParameter(impl, "impl");
                return impl;
            default:
                ActivityResultDispatcher dispatcher = (ActivityResultDispatcher) provider.get();
                Intrinsics.checkNotNullParameter(dispatcher, "impl");
                return dispatcher;
        }
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return provideUtilsImpl();
            case 1:
                AuthRepository authRepository = (AuthRepository) provider.get();
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                return new LoginUseCaseImpl(authRepository);
            case 2:
                return provideUtilsImpl();
            // Any id other than 0 to 2, for example 3, builds a new DocumentUploadTracker.
            default:
                HcTracker tracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return new DocumentUploadTracker(tracker);
        }
    }
}
