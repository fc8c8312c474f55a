/*
 * A data binding for the failover layout that only finds two views, a TextView and a Button, and
 * passes them to the MitekFailoverBinding constructor. It has no variables, so executeBindings and
 * setVariable do nothing. Tagging the root lets later lookups on that view find this binding.
 */
package uikitbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import mitekbinding.MitekFailoverBinding;

/** The fragment_mitek_failover binding the ui-kit mapper hands out: its views are found by id and set by the help screen. */
public final class FragmentMitekFailoverBinding extends MitekFailoverBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // helpText and helpButton take slots 1 and 2 of the three-slot array; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.helpText, 1);
        VIEWS_WITH_IDS.put(R.id.helpButton, 2);
    }

    public FragmentMitekFailoverBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentMitekFailoverBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (Button) bindings[2]);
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
        // false tells callers that no variable id is known here.
        return false;
    }
}
