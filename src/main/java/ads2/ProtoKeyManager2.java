/*
 * Key manager for SymmetricKey. validateKeyFormat requires a key size of at least 16 and valid
 * params. createKey builds a key holding a version, the format's params and freshly generated
 * random bytes of the requested size. parseKeyFormat reads a format from bytes with an empty
 * extension registry.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

/**
 * Creates symmetric keys with random key material of the requested size.
 */
public final class ProtoKeyManager2 extends KeyFormatFactory {
    public ProtoKeyManager2() {
        super(SymmetricKeyFormat.class);
    }

    @Override
    public final Object createKey(final ProtoMessage val) throws GeneralSecurityException {
        SymmetricKeyFormat format = (SymmetricKeyFormat) val;
        ProtoObject.Builder builder = SymmetricKey.newBuilder();
        // The same copy-before-set step is repeated before each setter below, so an already built
        // message is never changed.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SymmetricKey.setVersion((SymmetricKey) builder.instance);
        SymmetricKeyParams params = format.getParams();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SymmetricKey.setParams((SymmetricKey) builder.instance, params);
        // The size comes from the format unchanged; a key size of 32, for example, gives 32 random
        // bytes.
        byte[] bytes = RandomBytes.generate(format.getKeySize());
        // All the generated bytes, from offset 0 over the full length, are copied into a
        // ByteSequence.
        ByteSequence key = ByteSequence.copyFrom(bytes, 0, bytes.length);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SymmetricKey.setKeyValue((SymmetricKey) builder.instance, key);
        return (SymmetricKey) (ProtoObject) builder.build();
    }

    @Override
    public final ProtoMessage parseKeyFormat(final ByteSequence zzgv) throws zzeks {
        return SymmetricKeyFormat.parseFrom(zzgv, ProtoRegistry.getEmpty());
    }

    @Override
    public final void validateKeyFormat(final ProtoMessage val) throws GeneralSecurityException {
        SymmetricKeyFormat infoHint = (SymmetricKeyFormat)val;
        // Sizes below 16 are rejected: 15 throws, while 16 goes on to the params check.
        if (infoHint.getKeySize() < 16) {
            throw new GeneralSecurityException("key too short");
        }
        // The params are checked only after the size, so a short key reports key too short even if
        // its params are also invalid.
        SymmetricKeyValidator.validateParams(infoHint.getParams());
    }
}
