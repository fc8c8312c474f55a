/*
 * Validates, parses and describes AES-EAX keys for the key manager base, which receives the key
 * class and a format factory at construction. validateKey checks version, key size and IV size in
 * turn, parseKey decodes serialized bytes, and newKeyFactory supplies the factory for new keys.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager extends KeyManagerBase {

    public AesEaxKeyManager() {
        super(AesEaxKey.class, new AesEaxKeyFormatFactory());
    }

    @Override
    public final void validateKey(KeyProto keyProto) throws GeneralSecurityException {
        AesEaxKey aesEaxKey = (AesEaxKey) keyProto;
        Validators.validateVersion(aesEaxKey.getVersion());
        Validators.validateKeySize(aesEaxKey.getKeyValue().size());
        // Only IV sizes of 12 or 16 bytes pass; any other value, such as 8, throws.
        if (aesEaxKey.getParams().getIvSize() != 12 && aesEaxKey.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException(
                    "invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesEaxKey";
    }

    @Override
    public final KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final KeyProto parseKey(ByteString byteString)
            throws zzeks {
        // The empty extension registry means no protobuf extensions are recognized while parsing.
        return AesEaxKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final KeyFactory newKeyFactory() {
        return new AesEaxKeyFactory();
    }
}
