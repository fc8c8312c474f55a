/*
 * Public key spec with no fields; an instance carries only its type.
 */
package app.crypto.params;

import java.security.spec.KeySpec;

public final class EmptyPublicKeySpec implements KeySpec {
}
