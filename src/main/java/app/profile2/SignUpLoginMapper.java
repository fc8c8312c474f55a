/*
 * The flatMap step of AuthRepositoryImpl.createUser. After the user is created, it logs in through
 * getAccessToken with the same email and password, so the token is saved by that method's
 * consumer. It then maps the token to the value that QueryPayloadWriter builds around the created
 * user.
 */
package app.profile2;

import analytics.heap.QueryPayloadWriter;

import com.welvolin.usermanager.User;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpLoginMapper implements Function {
    public final AuthRepositoryImpl repo;
    public final String email;
    public final String password;

    public SignUpLoginMapper(AuthRepositoryImpl repository, String email, String password) {
        this.repo = repository;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Object apply(Object object) {
        final AuthRepositoryImpl repo = this.repo;
        final String email = this.email;
        String password = this.password;
        User user = (User)object;
        Intrinsics.checkNotNullParameter(repo, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(password, "$password");
        Intrinsics.checkNotNullParameter(user, "user");

        return repo.getAccessToken(email, password).map(new QueryPayloadWriter(user, 1));
    }
}
