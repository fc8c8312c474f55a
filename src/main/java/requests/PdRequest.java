/*
 * Holds a pay distribution request body with three parts: an optional config string, a list of
 * bank-account allocations (IxlaTec, mapped to allocations) and a list of cards (Card, mapped to
 * cards). The outer request accepts null for all three parts. Each IxlaTec requires id,
 * bankAccount and value, and each Card requires id and card. All three types implement value
 * equality and hashing. The outer equals and hashCode rely on list equality and list hashCode,
 * which call the nested methods element by element, and the outer toString embeds each element's
 * toString.
 */
package requests;

import app.ixlatec.BankAccount;
import app.ixlatec.CardDetails;
import kotlin.jvm.internal.Intrinsics;
import strings.ConcatHelper;
import format.BracketWrapper;
import app.net.util.HashCombiner;
import text.StringBuilders;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PdRequest {
    @SerializedName("pay_distribution_config")
    private final String payDistributionConfig;
    @SerializedName("allocations")
    private final List<IxlaTec> allocations;
    @SerializedName("cards")
    private final List<Card> cards;

    /**
     * The bankAccounts argument becomes the allocations field. Both lists are kept by reference,
     * so any later change to a list passed in shows up in equals, hashCode and toString.
     */
    public PdRequest(String payDistributionConfig, List<IxlaTec> bankAccounts, List<Card> cards) {
        this.payDistributionConfig = payDistributionConfig;
        this.allocations = bankAccounts;
        this.cards = cards;
    }

    @Override
    public String toString() {
        return BracketWrapper.wrap(StringBuilders.create("PdRequest(payDistributionConfig=").append(payDistributionConfig).append(", allocations=").append(allocations)
                .append(", cards="), cards, ')');
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdRequest)) {
            return false;
        }
        // Compares config, allocations and cards. List equality relies on element equals, which
        // IxlaTec and Card define field by field.
        PdRequest other = (PdRequest) o;
        if (!Intrinsics.areEqual(payDistributionConfig, other.payDistributionConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(allocations, other.allocations)) {
            return false;
        }
        if (!Intrinsics.areEqual(cards, other.cards)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds config, allocations and cards in that order, multiplying by 31 between steps. A
        // null field adds 0. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int result = (payDistributionConfig == null ? 0 : payDistributionConfig.hashCode()) * 31;
        result = (result + (allocations == null ? 0 : allocations.hashCode())) * 31;
        return result + (cards != null ? cards.hashCode() : 0);
    }

    /**
     * One allocation of pay to a bank account, holding an id, the BankAccount, an optional type
     * and a value string, mapped to id, bank_account, type and value.
     */
    public static final class IxlaTec {
        @SerializedName("id")
        private final String id;
        @SerializedName("bank_account")
        private final BankAccount bankAccount;
        @SerializedName("type")
        private final String type;
        @SerializedName("value")
        private final String value;

        /**
         * Throws on a null id, bankAccount or value; only type may remain null.
         */
        public IxlaTec(String id, BankAccount bankAccount, String type, String value) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
            Intrinsics.checkNotNullParameter(value, "value");
            this.id = id;
            this.bankAccount = bankAccount;
            this.type = type;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IxlaTec)) {
                return false;
            }
            IxlaTec other = (IxlaTec) o;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(bankAccount, other.bankAccount)) {
                return false;
            }
            if (!Intrinsics.areEqual(type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // id, bankAccount and value are dereferenced without null checks, which the
            // constructor guarantees. type goes through HashCombiner.combine, and its result
            // becomes the running value before value's hash is added.
            int result = id.hashCode() * 31;
            result = (bankAccount.hashCode() + result) * 31;
            result = HashCombiner.combine(type, result);
            return value.hashCode() + result;
        }

        @Override
        public String toString() {
            return ConcatHelper.appendClosing(StringBuilders.create("IxlaTec(id=").append(id).append(", bankAccount=").append(bankAccount)
                    .append(", type=").append(type).append(", value="), value);
        }


    }

    /**
     * One card entry, holding a required id and its CardDetails, mapped to id and card.
     */
    public static final class Card {
        @SerializedName("id")
        private final String id;
        @SerializedName("card")
        private final CardDetails card;

        public Card(String id, CardDetails card) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(card, "card");
            this.id = id;
            this.card = card;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Card)) {
                return false;
            }
            Card other = (Card) o;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(card, other.card)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Both fields are non-null by construction. For example, an id hash of 3 and a card
            // hash of 4 give 3*31+4 = 97.
            int result = id.hashCode() * 31;
            return card.hashCode() + result;
        }

        @Override
        public String toString() {
            // Unlike the other toString methods here, this one appends the closing parenthesis
            // itself and calls toString on the builder.
            return StringBuilders.create("Card(id=").append(id).append(", card=").append(card).append(')').toString();
        }
    }
}
