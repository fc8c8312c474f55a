package app.quanevel;

import com.welvolin.profile.data.BelsaroTokenResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Repository for the Belsaro token and the profile calls made with it; each call returns a reactive
 * result.
 */
public interface BelsaroTokenRepository {

    Single<BelsaroTokenResponse> getBelsaroToken();

    Completable fetchById(String id);

    Completable fetchByIdWithToken(String id, String token);

    Completable fetchCurrent();

}
