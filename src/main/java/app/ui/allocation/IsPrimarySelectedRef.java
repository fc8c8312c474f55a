/*
 * Function reference bound to an ActiveBankViewHolder under the name isPrimarySelected: invoked
 * with a list of BankValue items, it answers whether any of them has isPrimary set.
 */
package app.ui.allocation;

import app.bankvalues.BankValue;
import app.ui.allocation.BankDivisionAdapter.ActiveBankViewHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IsPrimarySelectedRef extends FunctionReferenceImpl implements Function1 {
    public IsPrimarySelectedRef(final Object receiver) {
        super(1, receiver, ActiveBankViewHolder.class, "isPrimarySelected", "isPrimarySelected(Ljava/util/List;)Z", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a List of BankValue items; anything else fails the cast.
        Iterable bankValues = (List) value;
        Intrinsics.checkNotNullParameter(bankValues, "p0");
        Objects.requireNonNull((ActiveBankViewHolder) this.receiver);
        Iterator iterator = bankValues.iterator();
        while (true) {
            Object primary;
            if (iterator.hasNext()) {
                primary = iterator.next();
                if (!((BankValue) primary).isPrimary) {
                    continue;
                }
            } else {
                primary = null;
            }
            // The loop returns on its first pass that either finds a primary or runs out, so an
            // empty list or one without a primary yields false.
            return primary != null;
        }
    }
}
