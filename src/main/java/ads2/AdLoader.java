/*
 * Contract for building an ad object from a parent component, storage options and a load callback.
 */
package ads2;

public interface AdLoader<AdT> {

  Object buildAd(ParentComponent parent, Storage options, 
      LoadCallback callback);
}
