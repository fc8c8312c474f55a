/*
 * A Kotlin zero-argument function that reads the current user from the session store on each call.
 * It returns that user's id, or an empty string when there is no user or the id is null.
 */
package app.di4;

import com.welvolin.usermanager.User;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.driver.SessionStore;

public final class UserIdProvider extends Lambda implements Function0 {
    public final SessionStore sessionStore;

    @Override
    public final Object invoke() {
        String id;
        User user = this.sessionStore.user;
        return (user == null || (id = user.getId()) == null) ? "" : id;
    }

    public UserIdProvider(SessionStore sessionStore) {
        super(0);
        this.sessionStore = sessionStore;
    }
}
