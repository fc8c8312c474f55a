/*
 * Implements SignUpApi on top of AuthRepository, adapting its results to the interface's Single
 * types.
 */
package auth.register;

import app.profile2.AuthRepository;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpRepositoryImpl implements SignUpApi {
    public final AuthRepository api;

    public SignUpRepositoryImpl(AuthRepository api) {
        this.api = api;
    }

    @Override
    public final Single<String> createUser(String firstName, String lastName, String email, String phone, String zipCode, String password) {
        this.api.getIsPhoneVerifEnabled();
        Single created = this.api.createUser(firstName, lastName, email, phone, zipCode, password);
        GraphQlMapper mapper = GraphQlMapper.userIdMapper;
        // A null Single from the repository fails here with a NullPointerException, before any
        // operator is attached.
        Objects.requireNonNull(created);
        // Maps the created User to its id, with the empty fallback when the id is absent.
        // onAssembly lets any registered RxJava assembly hook wrap the new operator.
        Single map = RxJavaPlugins.onAssembly(new SingleMap(created, mapper));
        Intrinsics.checkNotNullExpressionValue(map, "authRepository.createUser(firstName, lastName, email, phone, zipCode, password).map { it.id ?: \"\" }");
        return map;
    }

    @Override
    public final Single<Boolean> checkAvailability(String email, String phone, String zipCode) {
        // Passes the three arguments straight to updateSocialInfo and returns its Single
        // unchanged.
        return this.api.updateSocialInfo(email, phone, zipCode);
    }
}
