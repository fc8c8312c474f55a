/*
 * Key manager for WrappedKey. It parses a WrappedKeyFormat from bytes and builds a key that holds
 * the format plus a version set by WrappedKey.setVersion. Validation only casts the argument, so
 * any WrappedKeyFormat passes.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class ProtoKeyManager1 extends KeyFormatFactory {

    @Override
    public final Object createKey(final ProtoMessage genericKey) throws GeneralSecurityException {
        WrappedKeyFormat cast = (WrappedKeyFormat) genericKey;
        ProtoObject.Builder face = WrappedKey.newBuilder();
        // This check comes before each setter: if the builder has already built, its instance is
        // copied first, so a message returned earlier is not changed.
        if (face.isBuilt) {
            face.copyOnWrite();
            face.isBuilt = false;
        }
        WrappedKey.setFormat((WrappedKey) face.instance, cast);
        if (face.isBuilt) {
            face.copyOnWrite();
            face.isBuilt = false;
        }
        WrappedKey.setVersion((WrappedKey) face.instance);
        return (WrappedKey) (ProtoObject) face.build();
    }

    @Override
    public final ProtoMessage parseKeyFormat(final ByteSequence zzgv) throws zzeks {
        // Parsed with an empty extension registry.
        return WrappedKeyFormat.parseFrom(zzgv, ProtoRegistry.getEmpty());
    }

    public ProtoKeyManager1(){
        super(WrappedKeyFormat.class);
    }

    @Override
    public final void validateKeyFormat(final ProtoMessage key) throws GeneralSecurityException {
        // An argument that is not a WrappedKeyFormat fails this cast with ClassCastException.
        WrappedKeyFormat checker = (WrappedKeyFormat)key;
    }
}
