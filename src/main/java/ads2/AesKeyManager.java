/*
 * Key format handler for fixed-size keys whose format carries no settings. Parsing reads a
 * FixedSizeKeyFormat, and createKey builds a FixedSizeKey with a reset version and fresh random
 * bytes.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class AesKeyManager extends KeyFormatHandler {
  public AesKeyManager() {
    super(FixedSizeKeyFormat.class);
  }

  // The format carries no settings, so only its type is checked.
  @Override
  public final void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
    // A message of any other type fails here with ClassCastException.
    FixedSizeKeyFormat format = (FixedSizeKeyFormat) message;
  }

  @Override
  public final ProtoMessage parseKeyFormat(ByteSequence byteString)
      throws zzeks {
    return FixedSizeKeyFormat.parseFrom(byteString, ParseRegistry.getEmpty());
  }

  // Keys are always 32 random bytes.
  @Override
  public final Object createKey(ProtoMessage message) throws GeneralSecurityException {
    FixedSizeKeyFormat format = (FixedSizeKeyFormat) message;
    LiteMessage.Builder keyBuilder = FixedSizeKey.newBuilder();
    // A builder that was already built is turned back into a mutable copy before each write, so
    // the final build() yields a new message.
    if (keyBuilder.isBuilt) {
      keyBuilder.copyOnWrite();
      keyBuilder.isBuilt = false;
    }
    FixedSizeKey.resetVersion((FixedSizeKey) keyBuilder.instance);
    // The size is fixed here, and the format is not consulted for it.
    byte[] keyValue = RandomBytes.generate(32);
    // The whole array is copied, from offset 0 to its full length.
    ByteSequence keyBytes = ByteSequence.copyFrom(keyValue, 0, keyValue.length);
    if (keyBuilder.isBuilt) {
      keyBuilder.copyOnWrite();
      keyBuilder.isBuilt = false;
    }
    FixedSizeKey.setKeyValue((FixedSizeKey) keyBuilder.instance, keyBytes);
    return (FixedSizeKey) (LiteMessage) keyBuilder.build();
  }
}
