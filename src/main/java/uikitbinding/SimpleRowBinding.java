/*
 * Hand-written data binding for a row layout. The constructor looks up the title, detail and icon
 * views by id once and tags the root with itself, and each setter then writes straight to those
 * views or to the root. No binding expressions or observed variables are involved: executeBindings
 * does nothing and hasPendingBindings answers false, so the rebind that invalidateAll requests
 * changes nothing on screen.
 */
package uikitbinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

/**
 * The simple_row binding the ui-kit mapper hands out: a row with a title, an optional detail text
 * and an icon, which the screens that include it set up (texts, icon, background, click).
 */
public final class SimpleRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView detailText;
    public final ImageView iconView;

    public SimpleRowBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleText = root.findViewById(R.id.simpleRowTitle);
        detailText = root.findViewById(R.id.simpleRowDetail);
        iconView = root.findViewById(R.id.simpleRowIcon);
        // Tagging the root under R.id.dataBinding lets data binding lookups on this view return
        // this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** The detail text, shown only when there is one. */
    public void setDetail(String detail) {
        detailText.setText(detail);
        // An empty string hides the line just as null does: "" gives GONE, while "2 days" gives
        // VISIBLE. The text is set in both cases.
        detailText.setVisibility(detail == null || detail.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setOnRowClickListener(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        // This is an alias of setOnRowClickListener. The whole root is the click target, and a
        // later listener replaces an earlier one.
        setOnRowClickListener(listener);
    }

    public void setRowBackground(Drawable background) {
        getRoot().setBackground(background);
    }

    public void setRootResource(Drawable background) {
        // This is an alias: the drawable becomes the root's background.
        setRowBackground(background);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are handled, so every call reports false.
        return false;
    }
}
