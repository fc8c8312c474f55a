/*
 * Named group of filter rules exposed as a ConfigSet; the name comes from the second constructor
 * argument, and the first is not stored.
 */
package app.filter;

import filters.ConfigSet;

import filters.FilterRule;

public final class RuleSet implements ConfigSet {
    public final String name;
    public final FilterRule[] rules;

    public RuleSet(String name, String ruleSetName, FilterRule[] filterRules) {
        this.name = ruleSetName;
        rules = filterRules;
    }
}
