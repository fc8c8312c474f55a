package auth.register;

import app.profile2.AuthRepository;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

/**
 * Sign-up API backed by the auth repository.
 */
public final class SignUpRepositoryImpl implements SignUpApi {
    public final AuthRepository api;

    public SignUpRepositoryImpl(AuthRepository api) {
        this.api = api;
    }

    @Override
    public final ec0.u_2<String> createUser(String firstName, String lastName, String email, String phone, String zipCode, String password) {
        // The return value of this call is ignored.
        this.api.isPhoneVerificationEnabled();
        ec0.u_2 created = this.api.createUser(firstName, lastName, email, phone, zipCode, password);
        GraphQlMapper mapper = GraphQlMapper.userIdMapper;
        Objects.requireNonNull(created);
        // Maps the created user to its id, using "" when the id is missing.
        ec0.u_2 map = RxJavaPlugins.onAssembly(new sc0.k_2(created, mapper));
        j3.a0_2.d(map, "authRepository.createUser(firstName, lastName, email, phone, zipCode, password).map { it.id ?: \"\" }");
        return map;
    }

    @Override
    public final ec0.u_2<Boolean> checkAvailability(String email, String phone, String zipCode) {
        // Availability is answered by the profile update call.
        return this.api.updateSocialInfo(email, phone, zipCode);
    }
}
