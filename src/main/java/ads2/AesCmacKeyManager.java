/*
 * Validates, parses and creates CMAC keys for a key format handler. A format passes only if its
 * params pass CmacValidation and its key size is exactly 32. createKey fills a new CmacKey with a
 * reset version, random bytes of the format's size and the format's params.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager extends KeyFormatHandler {

  public AesCmacKeyManager() {
    super(CmacKeyFormat.class);
  }

  @Override
  public final void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
    CmacKeyFormat format = (CmacKeyFormat) message;
    CmacValidation.validateParams(format.getParams());
    if (format.getKeySize() != 32) {
      throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
    }
  }

  @Override
  public final ProtoMessage parseKeyFormat(ByteSequence byteString)
      throws zzeks {
    return CmacKeyFormat.parseFrom(byteString, ParseRegistry.getEmpty());
  }

  @Override
  public final Object createKey(ProtoMessage message) throws GeneralSecurityException {
    CmacKeyFormat format = (CmacKeyFormat) message;
    LiteMessage.Builder keyBuilder = CmacKey.newBuilder();
    // Before each setter, a builder that was already built is turned back into a mutable copy, so
    // writes never land on a built instance.
    if (keyBuilder.isBuilt) {
      keyBuilder.copyOnWrite();
      keyBuilder.isBuilt = false;
    }
    CmacKey.resetVersion((CmacKey) keyBuilder.instance);
    // The size comes from the format. Once validation has passed, this is 32 bytes.
    byte[] keyValue = RandomBytes.generate(format.getKeySize());
    ByteSequence keyBytes = ByteSequence.copyFrom(keyValue, 0, keyValue.length);
    if (keyBuilder.isBuilt) {
      keyBuilder.copyOnWrite();
      keyBuilder.isBuilt = false;
    }
    CmacKey.setKeyValue((CmacKey) keyBuilder.instance, keyBytes);
    CmacParams params = format.getParams();
    if (keyBuilder.isBuilt) {
      keyBuilder.copyOnWrite();
      keyBuilder.isBuilt = false;
    }
    CmacKey.setParams((CmacKey) keyBuilder.instance, params);
    return (CmacKey) (LiteMessage) keyBuilder.build();
  }
}
