package app.auth.di2;

import com.welvolin.usermanager.User;

import ec0.u_2;

public interface  LoginUseCase
{
    /**
     * Yields the User for the given email and password as a u_2.
     */
    u_2<User>  login(String email, String password);
}
