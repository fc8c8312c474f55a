package logincomponent;

/** Implemented by AuthenticationActivity: gives out its graph as the login dependencies. */
public interface LoginComponentParent {
    LoginComponent getLoginComponent();
}
