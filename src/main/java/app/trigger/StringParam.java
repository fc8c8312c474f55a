/*
 * Holds the literal strings for every parsed param type except CLICK_SELECTOR, and reports no
 * selector chains.
 */
package app.trigger;

import java.util.ArrayList;
import java.util.List;

import app.trigger.Comparisons.Operator;

public final class StringParam extends Param {

    public final List<String> values;

    public StringParam(ParamType type, Operator operator, List<String> values) {
        super(type, operator);
        // Keeps the caller's list itself, so changes the caller makes later are visible through
        // getValues().
        this.values = values;
    }

    @Override
    public final List<String> getValues() {
        return this.values;
    }

    @Override
    public final List<List<SelectorMatcher.SelectorFilter>> getSelectors() {
        // Returns a new empty list on every call.
        return new ArrayList<List<SelectorMatcher.SelectorFilter>>();
    }
}
