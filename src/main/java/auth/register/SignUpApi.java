/*
 * Sign-up operations as RxJava Singles: an availability check and user creation.
 */
package auth.register;

import io.reactivex.Single;

public interface SignUpApi {
    Single<Boolean> checkAvailability(String str, String str2, String str3);

    Single<String> createUser(String str, String str2, String str3, String str4, String str5, String str6);
}
