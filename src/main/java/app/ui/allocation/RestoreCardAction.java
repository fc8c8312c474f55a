/*
 * Restores the card with the captured id in the allocation state: it finds the card's position,
 * moves a copy of it to just after the last card not marked removed, and recalculates the state.
 * The list is then redrawn and the restore logged, even when no card matches.
 */
package app.ui.allocation;

import app.allocation.AllocationState;
import app.ixlatec.Card;

import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreCardAction extends Lambda implements Function0 {
    public RestoreCardAction(final PayDistributionEditFragment fragment, final String id) {
        super(0);
        this.fragment = fragment;
        this.id = id;
    }

    public final PayDistributionEditFragment fragment;
    public final String id;

    @Override
    public final Object invoke() {
        PayDistributionEditFragment restoreCardInternal = this.fragment;
        AllocationState allocationState = restoreCardInternal.getAllocationState();
        String id = this.id;
        Objects.requireNonNull(allocationState);
        Intrinsics.checkNotNullParameter(id, "id");

        Iterator<Card> iterator = allocationState.cards.iterator();
        int cardIndex = 0;
        int lastActiveIndex;
        while (true) {
            boolean hasNext = iterator.hasNext();
            lastActiveIndex = -1;
            if (!hasNext) {
                // No card with this id leaves cardIndex at -1, so the block below is skipped.
                cardIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(iterator.next().getId(), id)) {
                break;
            }
            cardIndex++;
        }

        if (cardIndex >= 0) {
            // The restored card goes right after the last card that is not removed
            List<Card> cards = allocationState.cards;
            ListIterator<Card> reverseIterator = cards.listIterator(cards.size());
            while (reverseIterator.hasPrevious()) {
                if (!reverseIterator.previous().isRemoved()) {
                    // After previous() the cursor sits just before that card, so nextIndex() is
                    // its position; with no active card lastActiveIndex stays -1.
                    lastActiveIndex = reverseIterator.nextIndex();
                    break;
                }
            }
            // The card is taken out before the insert. When the last active card sat after it,
            // that card moves up one, so the slot after it is lastActiveIndex itself.
            Card restoredCard = Card.copy(allocationState.cards.remove(cardIndex), false);
            if (cardIndex > lastActiveIndex) {
                lastActiveIndex++;
            }
            // With no active card, -1 has become 0 here and the card goes to the front.
            allocationState.cards.add(lastActiveIndex, restoredCard);
            allocationState.recalculate();
        }

        fragment.notifyListChanged(false);
        fragment.logAction(AccountType.CARD, ItemAction.RESTORE);
        return Unit.INSTANCE;
    }
}
