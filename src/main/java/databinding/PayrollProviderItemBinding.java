// Generated view binding (view binding compiler output) for layout payroll_provider_item, written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Holds the views of one payroll_provider_item row. The row's root and its item layout are the
 * same LinearLayout.
 */
public final class PayrollProviderItemBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout calleRenItemLayout;
    public final com.belsaro.ui.components.BelsaroLinkItemLogo calleRenLinkItemLogo;
    public final android.widget.TextView calleRenItemTitle;

    private PayrollProviderItemBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout calleRenItemLayout, com.belsaro.ui.components.BelsaroLinkItemLogo calleRenLinkItemLogo, android.widget.TextView calleRenItemTitle) {
        this.rootView = rootView;
        this.calleRenItemLayout = calleRenItemLayout;
        this.calleRenLinkItemLogo = calleRenLinkItemLogo;
        this.calleRenItemTitle = calleRenItemTitle;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The row is inflated detached and added to parent only when attachToParent is true, so bind
     * sees the same tree either way. parent must be non-null whenever attachToParent is true.
     */
    public static PayrollProviderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payroll_provider_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the logo first and the title second, and throws NullPointerException naming the
     * first one missing. root must itself be a LinearLayout or the casts below fail.
     */
    public static PayrollProviderItemBinding bind(View root) {
        com.belsaro.ui.components.BelsaroLinkItemLogo calleRenLinkItemLogo = (com.belsaro.ui.components.BelsaroLinkItemLogo) root.findViewById(R.id.calleRenLinkItemLogo);
        if (calleRenLinkItemLogo == null) {
            throw new NullPointerException("Missing required view with ID: calleRenLinkItemLogo");
        }
        android.widget.TextView calleRenItemTitle = (android.widget.TextView) root.findViewById(R.id.calleRenItemTitle);
        if (calleRenItemTitle == null) {
            throw new NullPointerException("Missing required view with ID: calleRenItemTitle");
        }
        // The root view fills both rootView and calleRenItemLayout, since the layout has no
        // separate item container.
        return new PayrollProviderItemBinding((android.widget.LinearLayout) root, (android.widget.LinearLayout) root, calleRenLinkItemLogo, calleRenItemTitle);
    }
}
