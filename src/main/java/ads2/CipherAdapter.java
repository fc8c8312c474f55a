/*
 * Transforms one byte array into another, throwing GeneralSecurityException on failure.
 */
package ads2;

import java.security.GeneralSecurityException;

public interface CipherAdapter {

	byte[] process(byte[] paramArrayOfByte) throws GeneralSecurityException;


}
