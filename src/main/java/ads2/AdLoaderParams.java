/*
 * Immutable holder bundling an AdLoader with the config object and the stat request it works from;
 * the constructor sets all three public final fields once.
 */
package ads2;

/** Parameters wrapper holding an AdLoader and its inputs. */
public final class AdLoaderParams<AdT extends AdResponse> {

  public final ValueEquality configProvider;
  public final StatRequest networkRequest;
  public final AdLoader<AdT> loader;

  public AdLoaderParams(
      ValueEquality configProvider,
      StatRequest networkRequest,
      AdLoader<AdT> loader) {
    this.configProvider = configProvider;
    this.networkRequest = networkRequest;
    this.loader = loader;
  }
}
