package logincomponent;

/** The login dependencies a host hands out (the authentication graph implements it). */
public interface LoginComponent {
}
