/*
 * A data binding for item_car that maps five views by id and hands them to CarItemBinding. It
 * binds no variables, so the screens set those views directly.
 */
package uikitbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import item.CarItemBinding;

/** The item_car binding the ui-kit mapper hands out: its views are found by id and set by the screens. */
public final class ItemCarBinding extends CarItemBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each view's index is its argument position in the super call below: 1 is the image, and
        // 2 to 5 are the title, detail, year and address texts. The array has six slots, with
        // index 0 for the root.
        VIEWS_WITH_IDS.put(R.id.carImage, 1);
        VIEWS_WITH_IDS.put(R.id.titleText, 2);
        VIEWS_WITH_IDS.put(R.id.detailText, 3);
        VIEWS_WITH_IDS.put(R.id.reserveYear, 4);
        VIEWS_WITH_IDS.put(R.id.addressText, 5);
    }

    public ItemCarBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, VIEWS_WITH_IDS));
    }

    private ItemCarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A view whose type doesn't match its cast fails here with ClassCastException; an id that
        // isn't found leaves null in its slot.
        super(component, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because executeBindings is empty.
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
        return false;
    }
}
