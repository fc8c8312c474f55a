// Stand-in for the support-chat SDK's (not served) sensitive-data filter rule, under the name
// app.filter.RuleMapper gives it: one rule of the chat's sensitive-data rules (id, name, what to do
// with a match, its replacement text), with one pattern per alternative of the rule's pattern.
package app.filter;

import java.util.regex.Pattern;

import filters.FilterRule;

public final class ForgotPasswordParentProvider implements FilterRule {
    public final String id;
    public final String name;
    public final String actionType;
    public final String replacement;
    public final Pattern[] patterns;

    public ForgotPasswordParentProvider(String id, String name, String actionType, String replacement, Pattern[] patterns) {
        this.id = id;
        this.name = name;
        this.actionType = actionType;
        this.replacement = replacement;
        this.patterns = patterns;
    }
}
