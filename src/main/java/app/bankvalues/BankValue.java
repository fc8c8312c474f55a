package app.bankvalues;

import app.ixlatec.SuggestedIxlaTec;

import java.util.Objects;

/**
 * One bank row of the pay-split edit list: the bank's name, whether it is the primary account,
 * the entered value (text), its index in the list, the bank's suggested allocation, whether the
 * value is fixed, and whether the row is highlighted as an open remainder. The fields are mutable
 * because the edit actions change rows in place.
 */
public final class BankValue {
    public String name;
    public boolean isPrimary;
    public String value;
    public int index;
    public SuggestedIxlaTec allocation;
    public boolean fixed;
    public Boolean highlighted;

    public BankValue(String name, boolean isPrimary, String value, int index, SuggestedIxlaTec allocation,
                     boolean fixed, Boolean highlighted) {
        this.name = name;
        this.isPrimary = isPrimary;
        this.value = value;
        this.index = index;
        this.allocation = allocation;
        this.fixed = fixed;
        this.highlighted = highlighted;
    }

    /**
     * The data-class copy: mask bits 1..64 keep the item's own name, isPrimary, value, index,
     * allocation, fixed and highlighted, so 127 gives a new object equal to the item.
     */
    public static BankValue copy(BankValue item, int mask) {
        return new BankValue(item.name, item.isPrimary, item.value, item.index, item.allocation, item.fixed,
                item.highlighted);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BankValue)) {
            return false;
        }
        BankValue other = (BankValue) o;
        return Objects.equals(name, other.name) && isPrimary == other.isPrimary && Objects.equals(value, other.value)
                && index == other.index && Objects.equals(allocation, other.allocation) && fixed == other.fixed
                && Objects.equals(highlighted, other.highlighted);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, isPrimary, value, index, allocation, fixed, highlighted);
    }

    @Override
    public String toString() {
        return "BankValue(name=" + name + ", isPrimary=" + isPrimary + ", value=" + value + ", index=" + index
                + ", allocation=" + allocation + ", fixed=" + fixed + ", highlighted=" + highlighted + ')';
    }
}
