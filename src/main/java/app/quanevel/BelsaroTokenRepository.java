package app.quanevel;

import com.welvolin.profile.data.BelsaroTokenResponse;

import reactive.ChatConnectObservable;
import io.reactivex.Single;

/**
 * Repository for the Belsaro token and the profile calls made with it; each call returns a reactive
 * result.
 */
public interface BelsaroTokenRepository {

    Single<BelsaroTokenResponse> getBelsaroToken();

    ChatConnectObservable fetchById(String id);

    ChatConnectObservable fetchByIdWithToken(String id, String token);

    ChatConnectObservable fetchCurrent();

}
