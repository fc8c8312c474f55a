/*
 * Shows a feature request status in a TextView as a localized label and a color. bindStatus picks
 * the label and a default color resource for each status and passes them to applyStatusColor.
 * applyStatusColor uses a color string from the caller instead of the resource when one is given.
 * A null view makes bindStatus do nothing.
 */
package app.featurerequest.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.featuresrequest.R;

import colors.TextViewColors;
import androidx.core.content.ContextCompat;
import model.FeatureRequest.FeatureRequestStatus;

public final class FeatureRequestStatusBinder {
    /**
     * A non-null textColor takes priority over the resource; Color.parseColor accepts forms such
     * as "#RRGGBB" and throws IllegalArgumentException for a format it does not know, which is not
     * caught here.
     */
    public static void applyStatusColor(String textColor, TextView view, Context context, int resColorBySdk) {
        if (textColor != null) {
            int colorInt = Color.parseColor(textColor);
            TextViewColors.setColor(view, colorInt);
        } else {
            TextViewColors.setColor(view, ContextCompat.getColor(context, resColorBySdk));
        }
    }

    public static void bindStatus(FeatureRequestStatus status, String textColor, TextView view, Context context) {
        // With a non-null view, a null status throws NullPointerException at the switch.
        if (view != null)
            switch (status) {
                case Open: {
                    HeapInternal.suppress_android_widget_TextView_setText(view, R.string.ib_feature_rq_status_open);
                    // Open uses the same planned color resource as Planned.
                    applyStatusColor(textColor, view, context, R.color.ib_fr_color_planned);
                    break;
                }
                case Planned: {
                    HeapInternal.suppress_android_widget_TextView_setText(view, R.string.ib_feature_rq_status_planned);
                    applyStatusColor(textColor, view, context, R.color.ib_fr_color_planned);
                    break;
                }
                case InProgress: {
                    HeapInternal.suppress_android_widget_TextView_setText(view, R.string.ib_feature_rq_status_inprogress);
                    applyStatusColor(textColor, view, context, R.color.ib_fr_color_in_progress);
                    break;
                }
                case Completed: {
                    HeapInternal.suppress_android_widget_TextView_setText(view, R.string.ib_feature_rq_status_completed);
                    applyStatusColor(textColor, view, context, R.color.ib_fr_color_completed);
                    break;
                }
                case MaybeLater: {
                    HeapInternal.suppress_android_widget_TextView_setText(view, R.string.ib_feature_rq_status_maybe_later);
                    applyStatusColor(textColor, view, context, R.color.ib_fr_color_maybe_later);
                    break;
                }
            }
    }
}
