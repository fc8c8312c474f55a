package auth.register;

/**
 * Availability check and user creation used during sign-up.
 */
public interface SignUpApi {
    ec0.u_2<Boolean> checkAvailability(String str, String str2, String str3);

    ec0.u_2<String> createUser(String str, String str2, String str3, String str4, String str5, String str6);
}
