/*
 * Lists the social sign-in providers that buildAuthUri accepts.
 */
package app.support3;

public enum SocialType {
    FACEBOOK,
    GOOGLE
}
