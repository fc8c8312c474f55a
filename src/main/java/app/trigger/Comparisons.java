/*
 * Evaluates one trigger condition by comparing an observed string against an expected string with
 * an Operator. Operator.fromName turns the lowercase operator names from rule JSON into enum
 * values. The text operators compare directly. EQ, GT, GTE, LT and LTE try to parse both sides as
 * doubles first.
 */
package app.trigger;

public final class Comparisons {

    public static boolean compare(Operator op, String str1, String str2)  {
        double aDouble;
        double aDouble1;
        boolean match = false;

        switch(op) {
            // IS, STARTS_WITH and ENDS_WITH are case-sensitive. CONTAINS lowercases both sides first.
            case IS: return str1.equals(str2);
            case STARTS_WITH: return str1.startsWith(str2);
            case CONTAINS: return str1.toLowerCase().contains(str2.toLowerCase());
            case ENDS_WITH: return str1.endsWith(str2);
            // Compares as numbers when both sides parse, so "1" and "1.0" match; otherwise falls
            // back to case-insensitive text, so "abc" and "ABC" also match.
            case EQ:
                try {
                    double d1 = Double.parseDouble(str1);
                    double d2 = Double.parseDouble(str2);
                    match = d1 == d2;
                } catch (NumberFormatException nfe) {
                    match = str1.equalsIgnoreCase(str2);
                }
                return match;
            // When either side fails to parse, the ordering operators return false instead of
            // comparing as text, so "b" GTE "a" is false.
            case GTE:
                try {
                    aDouble = Double.parseDouble(str1);
                    double aDouble2 = Double.parseDouble(str2);

                    match = aDouble >= aDouble2;
                } catch (NumberFormatException nfe) { }
                return match;
            case GT:
                try {
                    aDouble1 = Double.parseDouble(str1);
                    double aDouble3 = Double.parseDouble(str2);

                    match = aDouble1 > aDouble3;
                } catch (NumberFormatException nfe) { }
                return match;
            case LTE:
                try {
                    aDouble = Double.parseDouble(str1);
                    double aDouble2 = Double.parseDouble(str2);

                    match = aDouble <= aDouble2;
                } catch (NumberFormatException nfe) { }
                return match;
            case LT:
                try {
                    aDouble1 = Double.parseDouble(str1);
                    double aDouble3 = Double.parseDouble(str2);

                    match = aDouble1 < aDouble3;
                } catch (NumberFormatException nfe) { }
                return match;
            // ANY matches every pair without reading either string.
            case ANY:
                return true;
            default:
                return false;
        }

    }

    public enum Operator {
        ANY,
        CONTAINS,
        EQ,
        GT,
        GTE,
        IS,
        LT,
        LTE,
        STARTS_WITH,
        ENDS_WITH;

        /**
         * Matching is exact and case-sensitive, so "startswith" works but "startsWith" returns
         * null. Any unknown name also returns null, which TriggerParser rejects with a
         * JSONException.
         */
        public static Operator fromName(String name) {
            Operator operator;

            switch(name) {
                case "is":
                    operator = Operator.IS;
                    break;
                case "startswith":
                    operator = Operator.STARTS_WITH;
                    break;
                case "contains":
                    operator = Operator.CONTAINS;
                    break;
                case "any":
                    operator = Operator.ANY;
                    break;
                case "endswith":
                    operator = Operator.ENDS_WITH;
                    break;
                case "eq":
                    operator = Operator.EQ;
                    break;
                case "gt":
                    operator = Operator.GT;
                    break;
                case "gte":
                    operator = Operator.GTE;
                    break;
                case "lt":
                    operator = Operator.LT;
                    break;
                case "lte":
                    operator = Operator.LTE;
                    break;
                default:
                    operator = null;
                    break;
            }

            return operator;
        }
    }
}
