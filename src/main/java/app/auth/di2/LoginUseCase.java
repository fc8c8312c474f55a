package app.auth.di2;

import com.welvolin.usermanager.User;

import io.reactivex.Single;

public interface  LoginUseCase
{
    /**
     * Yields the User for the given email and password as a Single.
     */
    Single<User>  login(String email, String password);
}
