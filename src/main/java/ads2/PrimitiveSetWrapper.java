/*
 * Presents a KeyTypeHandler through the registry's manager container interface. Each call builds a
 * new KeyHandlerImpl, either for a requested primitive class or for the handler's primary
 * primitive.
 */
package ads2;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveSetWrapper implements KeyRegistry.ManagerContainer {

  public final KeyTypeHandler typeHandler;

  public PrimitiveSetWrapper(KeyTypeHandler handler) {
    this.typeHandler = handler;
  }

  @Override
  public final <Q> KeyHandler<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
    try {
      return new KeyHandlerImpl<>(typeHandler, cls);
    } catch (IllegalArgumentException e) {
      // An unsupported class is rethrown as GeneralSecurityException, so callers see only the
      // checked exception.
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final KeyHandler<?> createPrimitive() {
    return new KeyHandlerImpl<>(typeHandler, typeHandler.primaryPrimitive);
  }

  @Override
  public final Class<?> getPrimitiveClass() {
    return typeHandler.getClass();
  }

  @Override
  public final Class<?> getKeyClass() {
    // Callers must be ready for null here.
    return null;
  }

  @Override
  public final Set<Class<?>> getSupportedClasses() {
    return typeHandler.supportedPrimitives();
  }

}
