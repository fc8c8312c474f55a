/*
 * The success side effect for AuthRepositoryImpl.getUser, which caches each fetched User in the
 * session store before the subscriber receives it.
 */
package app.profile2;

import com.welvolin.usermanager.User;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UserSavingConsumer implements Consumer {
    public final AuthRepositoryImpl repo;

    public UserSavingConsumer(AuthRepositoryImpl repo) {
        this.repo = repo;
    }

    @Override
    public final void accept(Object value) {
        AuthRepositoryImpl repo = this.repo;
        User user = (User)value;
        Intrinsics.checkNotNullParameter(repo, "this$0");
        repo.userManager.setUser(user);
    }
}
