/*
 * Contract for decrypting a ciphertext bound to additional data; failures throw
 * GeneralSecurityException.
 */
package ads2;

import java.security.GeneralSecurityException;

public interface Decryptor {

  byte[] decrypt(byte[] ciphertext, byte[] additionalData) throws GeneralSecurityException;
}
