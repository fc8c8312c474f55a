/*
 * Converts sensitive-data rules into filter rules, one per input in the same order, each carrying
 * its id, name, action type, replacement and compiled patterns.
 */
package app.filter;

import chat.response.QueueStatusResponse.SensitiveDataRule;

import filters.FilterRule;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class RuleMapper {

    public final FilterRule[] buildRules(SensitiveDataRule... rules) {
        List<FilterRule> ret = new ArrayList<>();
        for (SensitiveDataRule rule : rules) {
            List<Pattern> patterns = new ArrayList<>();
            // Each newline-separated line becomes its own Pattern, so "a\nb" gives two; one
            // invalid line aborts the whole conversion.
            String[] orParts = rule.getPattern().split("\\n");
            for (String orPart : orParts) {
                patterns.add(Pattern.compile(orPart));
            }
            FilterRule filterRule = new ForgotPasswordParentProvider(
                rule.getId(), rule.getName(), rule.getActionType(), rule.getReplacement(),
                patterns.toArray(new Pattern[0])
            );
            ret.add(filterRule);
        }
        return ret.toArray(new FilterRule[0]);
    }
}
