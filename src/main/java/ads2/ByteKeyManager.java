/*
 * A KeyCipherBase subclass for raw key bytes, creating a ByteCipher for each requested key and
 * counter.
 */
package ads2;

import java.security.InvalidKeyException;

public final class ByteKeyManager extends KeyCipherBase {
    
    public ByteKeyManager(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public final KeyCipher createCipher(byte[] key, int counter) throws InvalidKeyException {
        return new ByteCipher(key, counter);
    }
}
