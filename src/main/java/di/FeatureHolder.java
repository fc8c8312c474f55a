package di;

/**
 * Exposes the FeatureDependencies its holder was built with.
 */
public interface FeatureHolder {
  FeatureDependencies getFeatureComponent();
}
