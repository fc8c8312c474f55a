/*
 * Restores the bank item whose index field equals the captured index. Through AppHelpers it is
 * inserted into the fragment's bankValueList and dropped from removedBankValues, then the same is
 * done with the allocation state's lists for the mode that is not active. Finally the list is
 * redrawn and the restore logged.
 */
package app.ui.allocation;

import app.allocation.AllocationState;
import app.bankvalues.BankValue;
import app.support.AppHelpers;

import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreItemAction extends Lambda implements Function0 {
    public RestoreItemAction(final PayDistributionEditFragment fragment, final int index) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    public final PayDistributionEditFragment fragment;
    public final int index;

    @Override
    public final Object invoke() {
        final PayDistributionEditFragment fragment = this.fragment;
        final int index = this.index;
        final List<BankValue> updatedList = fragment.bankValueList;
        final Iterator<BankValue> removedIterator = fragment.removedBankValues.iterator();

        // The first removed item with a matching index field is taken; list position plays no
        // part.
        BankValue restoredItem = null;
        while (removedIterator.hasNext()) {
            final BankValue element = removedIterator.next();
            if (element.index == index) {
                restoredItem = element;
                break;
            }
        }

        // No match throws here, before any list is touched.
        Intrinsics.checkNotNull(restoredItem);
        // The helper gets the active mode's isDollar flag; the inserts into the other mode's lists
        // below pass !isDollar, so each call gets the flag of the list it fills.
        AppHelpers.insertBankValue(updatedList, restoredItem, fragment.getAllocationState().isDollar, true);
        fragment.bankValueList = updatedList;
        final List<BankValue> removedValues = fragment.removedBankValues;
        // Removal from removedBankValues goes by the same index value.
        AppHelpers.removeBankValueAt(index, removedValues);
        fragment.removedBankValues = removedValues;

        final AllocationState allocationState = fragment.getAllocationState();
        final boolean isDollar = fragment.getAllocationState().isDollar;
        // The item also comes back in the list of the mode that is not active
        if (!isDollar) {
            BankValue removedItem = null;
            for (final BankValue element : allocationState.removedDollarBankItems) {
                if (element.index == index) {
                    removedItem = element;
                    break;
                }
            }

            if (removedItem != null) {
                // Works on a mutable copy made by toMutableList, then stores a new list in the
                // field instead of editing the old one.
                final List<BankValue> dollarBankList = CollectionsKt.toMutableList(allocationState.dollarBankItems);
                AppHelpers.insertBankValue(dollarBankList, removedItem, !isDollar, true);
                // Each item passes through BankValue.copy with 127 into a new ArrayList presized
                // by collectionSizeOrDefault, which gives the list's size.
                final ArrayList<BankValue> dollarCopies =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dollarBankList, 10));
                for (final BankValue item : dollarBankList) {
                    dollarCopies.add(BankValue.copy(item, 127));
                }
                allocationState.dollarBankItems = dollarCopies;

                // The removed-dollar list is rebuilt the same way, minus the entry with the
                // restored index.
                final List<BankValue> removedDollarList = CollectionsKt.toMutableList(allocationState.removedDollarBankItems);
                AppHelpers.removeBankValueAt(index, removedDollarList);
                final ArrayList<BankValue> removedDollarCopies =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedDollarList, 10));
                for (final BankValue item : removedDollarList) {
                    removedDollarCopies.add(BankValue.copy(item, 127));
                }
                allocationState.removedDollarBankItems = removedDollarCopies;
            }
        } else {
            BankValue removedItem = null;
            for (final BankValue element : allocationState.removedPercentBankItems) {
                if (element.index == index) {
                    removedItem = element;
                    break;
                }
            }

            // Same steps for the percent lists, reached when dollar mode is active.
            if (removedItem != null) {
                final List<BankValue> percentBankList = CollectionsKt.toMutableList(allocationState.percentBankItems);
                AppHelpers.insertBankValue(percentBankList, removedItem, !isDollar, true);
                final ArrayList<BankValue> percentCopies =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(percentBankList, 10));
                for (final BankValue item : percentBankList) {
                    percentCopies.add(BankValue.copy(item, 127));
                }
                allocationState.percentBankItems = percentCopies;

                final List<BankValue> removedPercentList = CollectionsKt.toMutableList(allocationState.removedPercentBankItems);
                AppHelpers.removeBankValueAt(index, removedPercentList);
                final ArrayList<BankValue> removedPercentCopies =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedPercentList, 10));
                for (final BankValue item : removedPercentList) {
                    removedPercentCopies.add(BankValue.copy(item, 127));
                }
                allocationState.removedPercentBankItems = removedPercentCopies;
            }
        }

        // Redraw and log run after both modes' lists are settled.
        fragment.notifyListChanged(false);
        fragment.logAction(AccountType.BANK_ACCOUNT, ItemAction.RESTORE);
        return Unit.INSTANCE;
    }
}
