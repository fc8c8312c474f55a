/*
 * Supplies the activity and the container id that fragments are placed into.
 */
package rental.cancel.host;

import androidx.fragment.app.FragmentActivity;

public interface FragmentHost {
    FragmentActivity getHostActivity();

    int getContainerId();
}
