/*
 * Builds an AEAD primitive from a composite key. It gets a cipher from the cipher key and a MAC
 * from the MAC key, then combines them in EncryptThenMac.
 */
package ads2;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class KeyTypeFactory extends PrimitiveFactory {
  @Override
  public final Object createKey(Object key) throws GeneralSecurityException {
    CompositeKey compositeKey = (CompositeKey) key;
    IndCpaCipher cipher = new CipherKeyManager().getPrimitive(
        compositeKey.getCipherKey(), IndCpaCipher.class);
    MacPrimitive mac = new MacKeyManager().getPrimitive(
        compositeKey.getMacKey(), MacPrimitive.class);
    // The MAC key must carry params; if it has none, NullPointerException is thrown before the
    // primitive is made.
    Objects.requireNonNull(compositeKey.getMacKey().getParams());

    return new EncryptThenMac(cipher, mac);
  }

  public KeyTypeFactory() {
    super(AeadPrimitive.class);
  }
}
