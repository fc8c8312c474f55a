package app.auth.di2;

import android.content.res.Resources;

import app.auth.di.AuthEventDispatcher;
import app.auth.di.RegisterNavigator;
import app.ui.widget.ToastNotifier;

import com.welvolin.authentication.analytics.AuthAnalytics;

import navigation.RemoteConfigSource;
import validation.InputValidator;

/**
 * Builds a new LoginFormViewModel on every get(), reading a value from each provider.
 */
public final class LoginViewModelFactory implements jb0.b_2
{
    public final kd0.a_2<AuthEventDispatcher> internalNavigator;
    public final kd0.a_2<RegisterNavigator>        externalNavigator;
    public final kd0.a_2<LoginUseCase>               loginUseCase;
    public final kd0.a_2<Resources>              resources;
    public final kd0.a_2<ToastNotifier>             toast;
    public final kd0.a_2<InputValidator>         emailValidator;
    public final kd0.a_2<InputValidator>         passwordValidator;
    public final kd0.a_2<AuthAnalytics>         authAnalytics;
    public final kd0.a_2<RemoteConfigSource>         remoteConfig;


    /**
     * Both validators are InputValidator, so swapping them at a call site compiles and checks the
     * wrong field.
     */
    public LoginViewModelFactory(

            kd0.a_2<AuthEventDispatcher>   internalNavigator,
            kd0.a_2<RegisterNavigator>   externalNavigator,
            kd0.a_2<LoginUseCase>          loginUseCase,
            kd0.a_2<Resources>             resources,
            kd0.a_2<ToastNotifier>         toast,
            kd0.a_2<InputValidator>        emailValidatorstUCase,
            kd0.a_2<InputValidator>        passwordValidatorstUcase,
            kd0.a_2<AuthAnalytics>         authAnalytics,
            kd0.a_2<RemoteConfigSource>        remoteConfig)

    {
        this.internalNavigator = internalNavigator;
        this.externalNavigator = externalNavigator;
        this.loginUseCase = loginUseCase;
        this.resources = resources;
        this.toast = toast;
        this.emailValidator = emailValidatorstUCase;
        this.passwordValidator = passwordValidatorstUcase;
        this.authAnalytics = authAnalytics;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Object get()
    {
        // Every provider is read on each call, so a failing provider stops construction.
        AuthEventDispatcher internalNavigator1 = internalNavigator.get();
        RegisterNavigator externalNavigator1 = externalNavigator.get();
        LoginUseCase uCase = loginUseCase.get();
        Resources resources1 = resources.get();
        ToastNotifier toast1 = toast.get();
        InputValidator emailValidator1 = emailValidator.get();
        InputValidator passwordValidator1 = passwordValidator.get();
        AuthAnalytics authAnalytics1 = authAnalytics.get();
        RemoteConfigSource remoteConfig1 = remoteConfig.get();

        // LoginFormViewModel takes the external navigator first and the validators before the use
        // case. This differs from this class's field order.
        return new LoginFormViewModel(externalNavigator1, internalNavigator1,
                emailValidator1,passwordValidator1,uCase,resources1,toast1, authAnalytics1, remoteConfig1
                );
    }

}
