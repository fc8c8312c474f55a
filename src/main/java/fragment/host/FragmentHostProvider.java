/*
 * Supplies a Fragment wrapped in a Task2 rather than returning it directly.
 */
package fragment.host;

import androidx.fragment.app.Fragment;

import app.callbacks2.Task2;

public interface FragmentHostProvider {
   Task2<Fragment> getFragment();
}
