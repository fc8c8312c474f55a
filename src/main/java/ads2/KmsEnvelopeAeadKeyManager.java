/*
 * Key manager for the KMS envelope AEAD key type. It parses serialized keys with the registry
 * instance, marks key material as REMOTE and validates a key by checking its inner value.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends KeyManagerBase {
    
    public KmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeAeadKey.class, new KeyFormatFactory());
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    /**
     * Parse failures surface as zzeks, the checked exception this method declares.
     */
    @Override
    public final Key parseKey(SerializedInput input) throws zzeks {
        return KmsEnvelopeAeadKey.parseFrom(input, Registry.getInstance());
    }

    @Override
    public final KeyFactoryInterface newKeyFactory() {
        return new KeyFactoryImpl();
    }

    @Override
    public final KeyInfo.KeyLocation getKeyMaterialType() {
        return KeyInfo.KeyLocation.REMOTE;
    }

    @Override
    public final void validateKey(Key key) throws GeneralSecurityException {
        // Only the key's value is checked; the cast means any other Key type throws
        // ClassCastException.
        KeyValidator.check(((KmsEnvelopeAeadKey) key).getValue());
    }
}
