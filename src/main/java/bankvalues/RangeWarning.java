package bankvalues;

/**
 * A bank's entered split that breaks its limits: below the minimum, above the maximum, or (when
 * minimum and maximum are equal) not the one allowed amount. Holds the bank's name and the
 * formatted limit.
 */
public abstract class RangeWarning {
    public final String name;
    public final String amount;

    RangeWarning(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public static final class Below extends RangeWarning {
        public Below(String name, String amount) {
            super(name, amount);
        }
    }

    public static final class Above extends RangeWarning {
        public Above(String name, String amount) {
            super(name, amount);
        }
    }

    public static final class Between extends RangeWarning {
        public Between(String name, String amount) {
            super(name, amount);
        }
    }
}
