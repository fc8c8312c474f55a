/*
 * Enumerates two signing modes, BE_DISABLE_SIGNING and BE_USERS_KEYS.
 */
package app.delegate;

public enum SigningMode {
    BE_DISABLE_SIGNING, BE_USERS_KEYS
}
