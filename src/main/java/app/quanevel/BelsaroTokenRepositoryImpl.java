/*
 * Passes each repository call straight to the injected ProfileRepository and returns its Single or
 * Completable unchanged, adding no scheduling, retry or error handling of its own.
 */
package app.quanevel;

import kotlin.jvm.internal.Intrinsics;

import com.welvolin.profile.data.BelsaroTokenResponse;

import profile.repository.ProfileRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class BelsaroTokenRepositoryImpl implements BelsaroTokenRepository {

    public final ProfileRepository api;

    public BelsaroTokenRepositoryImpl(ProfileRepository api) {
        this.api = api;
    }

    @Override
    public final Single<BelsaroTokenResponse> getBelsaroToken() {
        return api.getBelsaroToken();
    }

    @Override
    public final Completable fetchById(String id) {
        return api.updateProfile(id);
    }

    @Override
    public final Completable fetchCurrent() {
        // fetchCurrent maps to the profile repository's deleteAccount call.
        return api.deleteAccount();
    }

    @Override
    public final Completable fetchByIdWithToken(String id, String token) {
        // Only token is checked, throwing on null before the profile repository is reached; id is
        // passed on as given, null included.
        Intrinsics.checkNotNullParameter(token, "token");
        ProfileRepository profileRepository = this.api;
        return profileRepository.updateBelsaroToken(id, token);
    }
}
