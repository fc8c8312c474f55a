/*
 * Loads the class named "<packageName>.BuildConfig" by reflection, reporting a missing class as a
 * HeapException that wraps the original.
 */
package analytics.heap;

import com.heapanalytics.android.internal.HeapException;

// Loads the BuildConfig class of a package.
public final class BuildConfigLoader {
  public final String packageName;

  public BuildConfigLoader(String packageName) {
    this.packageName = packageName;
  }

  public final Class<?> loadBuildConfig() throws HeapException {
    try {
      return Class.forName(packageName + ".BuildConfig");
    } catch (ClassNotFoundException e) {
      // The cause is kept so callers can see which lookup failed.
      throw new HeapException(e);
    }
  }
}
