/*
 * Wraps the given filter rules in one array field.
 */
package app.filter;

import filters.FilterRule;

public final class RuleHolder {
    public final FilterRule[] rules;

    public RuleHolder(FilterRule... rules) {
        this.rules = rules;
    }
}
