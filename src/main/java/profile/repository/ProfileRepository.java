/*
 * Contract for profile calls: three Completable mutations and one Single token fetch, implemented
 * over Apollo GraphQL by ProfileApiRepository.
 */
package profile.repository;

import com.welvolin.profile.data.BelsaroTokenResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ProfileRepository {
    Completable updateBelsaroToken(String userId, String token);

    Completable deleteAccount();

    Completable updateProfile(String about);

    Single<BelsaroTokenResponse> getBelsaroToken();
}
