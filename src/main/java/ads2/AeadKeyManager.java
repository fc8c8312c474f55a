/*
 * Manages AES-GCM keys: parses a key format from bytes, validates its params, and creates a new
 * AesGcmKey filled from random bytes produced from those params. Each method casts its KeyFormat
 * argument to AesGcmKeyFormat, the class given to the base constructor.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class AeadKeyManager extends KeyManagerBase {
    public AeadKeyManager() {
        super(AesGcmKeyFormat.class);
    }

    @Override
    public final KeyFormat parseKey(ByteReader data) throws zzeks {
        // Parses with an empty extension registry, so no extensions are recognised.
        return AesGcmKeyFormat.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
    }
    @Override
    public final void validateKeyFormat(KeyFormat aesGcmKeyFormat) throws GeneralSecurityException {
        AesGcmKeyFormat aesGcmKeyFormat2 = (AesGcmKeyFormat) aesGcmKeyFormat;
        KeyValidator.validate(aesGcmKeyFormat2.getParams());
    }

    @Override
    public final Object createKey(KeyFormat aesGcmKeyFormat) throws GeneralSecurityException {
        AesGcmKeyFormat aesGcmKeyFormat2 = (AesGcmKeyFormat) aesGcmKeyFormat;
        GeneratedMessageLite.BuilderBase createBuilder = AesGcmKey.newBuilder();
        byte[] bytes = RandomBytes.generate(aesGcmKeyFormat2.getParams());
        ByteReader keyValue = ByteReader.wrap(bytes, 0, bytes.length);
        // A builder that was already built is made mutable again and its flag cleared before each
        // change to its message; the same check repeats before the second change.
        if (createBuilder.built) {
            createBuilder.ensureMutable();
            createBuilder.built = false;
        }
        AesGcmKey.mergeFrom((AesGcmKey) createBuilder.message, keyValue);
        if (createBuilder.built) {
            createBuilder.ensureMutable();
            createBuilder.built = false;
        }
        AesGcmKey.checkInitialized((AesGcmKey) createBuilder.message);
        return (AesGcmKey) (GeneratedMessageLite) createBuilder.build();
    }
}
