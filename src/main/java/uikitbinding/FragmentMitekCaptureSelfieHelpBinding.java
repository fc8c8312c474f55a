/*
 * A data binding for a layout with one bound view, a Button, and no variables or expressions. The
 * constructor maps the inflated tree once, keeps the button, tags the root with this binding so
 * later lookups on that root find it, and asks for a rebind, which does nothing because
 * executeBindings is empty.
 */
package uikitbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

/** The fragment_mitek_capture_selfie_help binding the ui-kit mapper hands out: its one button is found by id. */
public final class FragmentMitekCaptureSelfieHelpBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The button goes in slot 1 of the bindings array; slot 0 is the root, so the array needs
        // two slots.
        VIEWS_WITH_IDS.put(R.id.button, 1);
    }

    public final Button button;

    /** Binds an inflated fragment_mitek_capture_selfie_help root (the binding it already carries, if any). */
    public static FragmentMitekCaptureSelfieHelpBinding bind(View view) {
        return (FragmentMitekCaptureSelfieHelpBinding) bind(null, view, R.layout.fragment_mitek_capture_selfie_help);
    }

    public FragmentMitekCaptureSelfieHelpBinding(DataBindingComponent component, View root) {
        // mapBindings walks the tree once and fills a two-slot array from the ids in
        // VIEWS_WITH_IDS; no includes are mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentMitekCaptureSelfieHelpBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.button = (Button) bindings[1];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // There are no variables, so every id is refused with false.
        return false;
    }
}
