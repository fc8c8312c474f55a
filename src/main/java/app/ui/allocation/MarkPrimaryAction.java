/*
 * Makes the bank item whose index field equals the captured index the primary one, then redraws
 * the list, refreshes the distribution and logs the action. The items in the fragment's
 * bankValueList are changed in place: the old primary first loses its flag and value, then the new
 * one is flagged.
 */
package app.ui.allocation;

import app.bankvalues.BankValue;

import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkPrimaryAction extends Lambda implements Function0 {
    public MarkPrimaryAction(final PayDistributionEditFragment fragment, final int index) {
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
        final List<BankValue> bankValues = fragment.bankValueList;
        Intrinsics.checkNotNullParameter(bankValues, "bankValueList");

        // The current primary item loses its primary flag and its value
        BankValue oldPrimary = null;
        for (final BankValue element : bankValues) {
            if (element.isPrimary) {
                oldPrimary = element;
                break;
            }
        }

        if (oldPrimary != null) {
            oldPrimary.isPrimary = false;
        }

        if (oldPrimary != null) {
            oldPrimary.value = "0";
        }

        // Matching is by the index field, not list position. Because clearing runs first, choosing
        // the item that is already primary leaves it primary with its value reset to "0", and no
        // match leaves no primary at all.
        BankValue newPrimary = null;
        for (final BankValue element : bankValues) {
            if (element.index == index) {
                newPrimary = element;
                break;
            }
        }

        if (newPrimary != null) {
            newPrimary.isPrimary = true;
        }

        fragment.bankValueList = bankValues;
        fragment.notifyListChanged(false);
        fragment.refreshDistribution();
        fragment.logAction(AccountType.BANK_ACCOUNT, ItemAction.MARK_PRIMARY);

        return Unit.INSTANCE;
    }
}
