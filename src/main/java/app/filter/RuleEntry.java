/*
 * Immutable name, value and enabled flag for one rule, fixed at construction.
 */
package app.filter;

public final class RuleEntry {
    public final String name;
    public final String value;
    public final boolean enabled;

    public RuleEntry(String ruleName, String ruleValue, boolean isEnabled) {
        name = ruleName;
        value = ruleValue;
        enabled = isEnabled;
    }
}
