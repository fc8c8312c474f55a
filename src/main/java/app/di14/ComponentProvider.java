package app.di14;

/** Supplies a FeatureComponent. */
public interface ComponentProvider {

  /**
   * A PhoneVerifComponent can be returned here, since it implements FeatureComponent.
   */
  FeatureComponent getFeatureComponent();
}
