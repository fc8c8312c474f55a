// Stand-in for the easypermissions library's rationale dialog fragment (AppCompat flavour); that
// library is not served. The tree's app/permissions/RationaleDialogClickListener only asks it for
// its host (parent fragment or activity), which the fragment base class answers.
package pub.devrel.easypermissions;

import androidx.appcompat.app.AppCompatDialogFragment;

public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {
}
