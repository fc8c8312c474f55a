/*
 * Given a selected sort id, sets one sort row's radio button to checked when that id equals the
 * row's own sort id and unchecked otherwise. Every row given the same id updates its own button,
 * so rows whose id differs are cleared. The result is always Unit.
 */
package app.carlist;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.welvolin.explore_car.data.models.operators.OfferSort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortCheckedUpdater extends Lambda implements Function1 {
    public final SortOptionsAdapter.SortViewHolder holder;
    public final OfferSort sort;

    public SortCheckedUpdater(SortOptionsAdapter.SortViewHolder holder, OfferSort offerSort) {
        super(1);
        this.holder = holder;
        this.sort = offerSort;
    }

    @Override
    public final Object invoke(Object obj) {
        String offerSortId = (String) obj;
        boolean z = false;

        // Reading checkBox's value resolves that lazy view on first use.
        Object checkBoxValue = this.holder.checkBox.getValue();

        AppCompatRadioButton checkBox = (AppCompatRadioButton) checkBoxValue;

        // areEqual is null-safe: a null id matches only a sort whose id is also null.
        if (Intrinsics.areEqual(offerSortId, this.sort.getSortId())) {
            z = true;
        }

        checkBox.setChecked(z);

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
