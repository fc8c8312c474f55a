// Stand-in for the bug-report SDK's feature-requests module (not served): its text colour helper,
// as app/featurerequest/view/FeatureRequestStatusBinder colours a request's status label.
package colors;

import android.widget.TextView;

public final class TextViewColors {
    public static void setColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
