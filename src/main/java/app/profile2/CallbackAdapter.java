package app.profile2;

import com.welvolin.usermanager.User;

import io.reactivex.functions.Consumer;

/**
 * Success callbacks of the auth repository; kind 0 keeps the account just created as the
 * session's user.
 */
public final class CallbackAdapter implements Consumer<Object> {
    public final AuthRepositoryImpl repo;
    public final int kind;

    public CallbackAdapter(AuthRepositoryImpl repo, int kind) {
        this.repo = repo;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        repo.userManager.setUser((User) value);
    }
}
