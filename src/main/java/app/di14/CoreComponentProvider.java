package app.di14;

/** Supplies a CoreComponent. */
public interface CoreComponentProvider {

  /**
   * A PhoneVerifComponent can be returned here, since it implements CoreComponent.
   */
  CoreComponent getCoreComponent();
}
