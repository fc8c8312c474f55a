/*
 * Writes model, name and price strings into three TextViews. Each setter stores its value, sets
 * one dirty bit and requests a rebind, and executeBindings then rewrites only the views whose bit
 * is set. Nothing is observed, so onFieldChange returns false and carImage is located but never
 * written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class CarInfoBinding extends CarInfoBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits are 1 for model, 2 for price, 4 for name and 8 for a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // carImage has no bound expression, so it is located by its id into slot 4.
        sparseIntArray.put(R.id.carImage, 4);
    }

    public CarInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private CarInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed as nameText, slot 1 as priceText and slot 3 as modelText, following the
        // base constructor's order.
        super(bindingComponent, view, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.nameText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag((Object) null);
        this.modelText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String model = this.model;
        String price = this.price;
        String name = this.name;
        // Each mask pairs one field bit with 8. For example, setPrice sets 2, and 2&10 is nonzero
        // while 2&9 and 2&12 are zero, so only priceText is rewritten.
        long modelFlags = flags & 9;
        long priceFlags = flags & 10;
        if ((flags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
        if (priceFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
        }
        if (modelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, model);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches all three masks, so the next pass rewrites every text.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change can arrive here.
        return false;
    }

    @Override
    public final void setModel(String str) {
        this.model = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setName(String str) {
        this.name = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setPrice(String str) {
        this.price = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
