/*
 * Supplies Aead as the primitive class and builds each primitive by wrapping the given key
 * registry in a new AeadWrapper.
 */
package ads2;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory implements PrimitiveCreator {
    @Override
    public final Class<Aead> getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Object createPrimitive(KeyRegistry keyRegistry) throws GeneralSecurityException {
        return new AeadWrapper(keyRegistry);
    }
}
