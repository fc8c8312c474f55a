/*
 * Holds the selector chains for a CLICK_SELECTOR condition, and reports no plain string values.
 */
package app.trigger;

import java.util.ArrayList;
import java.util.List;

import app.trigger.Comparisons.Operator;

public final class SelectorParam extends Param {

    public List<List<SelectorMatcher.SelectorFilter>> selectorChains;

    public SelectorParam(ParamType type, Operator operator, List<List<SelectorMatcher.SelectorFilter>> selectorChains) {
        super(type, operator);
        this.selectorChains = selectorChains;
    }

    @Override
    public final List<String> getValues() {
        // Returns a new empty list on every call, so changing it has no effect on this param.
        return new ArrayList<String>();
    }

    @Override
    public final List<List<SelectorMatcher.SelectorFilter>> getSelectors() {
        return this.selectorChains;
    }
}
