// Generated view binding (view binding compiler output) for layout uploaded_document_item, written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Holds the views of one uploaded_document_item row. root and container point at the same
 * LinearLayout.
 */
public final class UploadedDocumentItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView detailsText;
    public final View statusView;
    public final ImageView chevron;

    private UploadedDocumentItemBinding(LinearLayout root, LinearLayout container, ImageView icon, TextView nameText, TextView detailsText, View statusView, ImageView chevron) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.nameText = nameText;
        this.detailsText = detailsText;
        this.statusView = statusView;
        this.chevron = chevron;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The row is never attached here. parent only supplies layout parameters, and the caller must
     * add the returned root itself.
     */
    public static UploadedDocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.uploaded_document_item, parent, false));
    }

    /**
     * Checks icon, nameText, detailsText, statusView and chevron in that order. The first missing
     * view throws NullPointerException with its id name. statusView stays a plain View, so any
     * view type with that id is accepted.
     */
    public static UploadedDocumentItemBinding bind(View root) {
        ImageView icon = (ImageView) root.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: icon");
        }
        TextView nameText = (TextView) root.findViewById(R.id.nameText);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: nameText");
        }
        TextView detailsText = (TextView) root.findViewById(R.id.detailsText);
        if (detailsText == null) {
            throw new NullPointerException("Missing required view with ID: detailsText");
        }
        View statusView = root.findViewById(R.id.statusView);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: statusView");
        }
        ImageView chevron = (ImageView) root.findViewById(R.id.chevron);
        if (chevron == null) {
            throw new NullPointerException("Missing required view with ID: chevron");
        }
        // root is cast to LinearLayout twice, once for root and once for container. A layout whose
        // root is another type fails here with ClassCastException.
        return new UploadedDocumentItemBinding((LinearLayout) root, (LinearLayout) root, icon, nameText, detailsText, statusView, chevron);
    }
}
