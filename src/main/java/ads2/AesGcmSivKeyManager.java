/*
 * Key manager for AES-GCM-SIV keys. It binds the key class to a primitive factory, reports the
 * key's type URL and symmetric material type, and supplies a key builder. It parses serialized
 * keys with an empty registry and validates a key's version and key size.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyManager extends KeyManagerBase {
	public AesGcmSivKeyManager() {
		super(AesGcmSivKey.class, new AesGcmSivPrimitiveFactory());
	}

	@Override
	public final String getKeyType() {
		return "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
	}

	@Override
	public final KeyData.MaterialType getKeyMaterialType() {
		return KeyData.MaterialType.SYMMETRIC;
	}

	@Override
	public final KeyBuilder keyBuilder() {
		return new AesGcmSivKeyBuilder();
	}

	@Override
	public final void validateKeyFormat(final ProtoMessage message) throws GeneralSecurityException {
		final AesGcmSivKey key = (AesGcmSivKey) message;
		Validators.validateVersion(key.getVersion());
		Validators.validateKeySize(key.getKeyValue().size());
	}

	@Override
	public final ProtoMessage parseKey(final ByteSequence bytes) throws zzeks {
		return AesGcmSivKey.parseFrom(bytes, ParseRegistry.empty());
	}
}
