/*
 * Turns rule JSON into Trigger objects. parseRule reads uuid and onlyMatchOnce and then builds
 * either one EventTrigger from "trigger" or a TransactionTrigger from the "startTrigger" and
 * "endTrigger" of "transaction". parseTrigger turns each param entry into a StringParam or a
 * SelectorParam. It also picks the trigger's condition type from the param types. Missing required
 * keys make the org.json getters throw JSONException.
 */
package app.trigger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.trigger.Comparisons.Operator;

public final class TriggerParser {

    /**
     * A null trigger object gives an EventTrigger with no params and the DEFAULT condition type.
     */
    public static EventTrigger parseTrigger(String uuid, boolean onlyMatchOnce, JSONObject trigger) throws JSONException {
        HashMap<Param.ParamType, Param> params = new HashMap<Param.ParamType, Param>();
        EventTrigger.ConditionType conditionType = EventTrigger.ConditionType.DEFAULT;

        if (trigger != null) {
            JSONArray jParams = trigger.getJSONArray("params");

            for (int i = 0; i < jParams.length(); i++) {
                JSONObject param = jParams.getJSONObject(i);

                String type = param.getString("name");
                String operator = param.getString("operator");
                JSONArray jStrings = param.getJSONArray("strings");

                Param.ParamType paramType = Param.ParamType.fromName(type);
                Operator paramOp = Operator.fromName(operator);

                // One unknown name or operator aborts the whole rule instead of skipping that
                // param.
                if (paramType == null || paramOp == null) {
                    throw new JSONException("Param type or operator type cannot be found");
                }

                Param newParam;

                if (paramType == Param.ParamType.CLICK_SELECTOR) {
                    ArrayList<List<SelectorMatcher.SelectorFilter>> selectorChains = new ArrayList<List<SelectorMatcher.SelectorFilter>>();
                    for (int j = 0; j < jStrings.length(); j++) {
                        String selector = jStrings.getString(j);
                        ArrayList<SelectorMatcher.SelectorFilter> selectorChain = new ArrayList<SelectorMatcher.SelectorFilter>();

                        // Example: "div > .btn#go  span" becomes "div >.btn#go span", giving
                        // chunks "div", ">.btn#go" and "span". An empty selector, or a ">" with
                        // nothing after it, leaves an empty chunk, and charAt(0) then throws
                        // StringIndexOutOfBoundsException.
                        String[] chunks = selector
                                .replaceAll("\\s*>\\s*", " >")  // attach ">" to the element after it
                                .replaceAll("\\s+", " ")        // replace multiple spaces with one space
                                .trim()                         // drop leading and trailing space
                                .split("\\s");                  // split by space
                        for (String chunk : chunks) {
                            char c0 = chunk.charAt(0);
                            SelectorMatcher.SelectorFilter filter = new SelectorMatcher.SelectorFilter();
                            if (c0 == '>') {                                    // direct child combinator
                                filter.childOnly = true;
                                chunk = chunk.substring(1);
                            }
                            // The lookahead splits before each "." or "#", so ".btn#go" gives
                            // ".btn" and "#go", setting className "btn" and elementId "go". A
                            // repeated kind overwrites the earlier one, so "a.x.y" keeps className
                            // "y".
                            for (String filterString : chunk.split("(?=[.#]+)")) {
                                char f0 = filterString.charAt(0);
                                switch (f0) {
                                    case '.':
                                        filter.className = filterString.substring(1);
                                        break;
                                    case '#':
                                        filter.elementId = filterString.substring(1);
                                        break;
                                    default:
                                        filter.tagName = filterString;
                                        break;
                                }
                            }
                            selectorChain.add(filter);
                        }
                        selectorChains.add(selectorChain);
                    }
                    newParam = new SelectorParam(paramType, paramOp, selectorChains);
                } else {
                    ArrayList<String> values = new ArrayList<String>();
                    for (int j = 0; j < jStrings.length(); j++) {
                        values.add(jStrings.getString(j));
                    }
                    newParam = new StringParam(paramType, paramOp, values);
                }



                // Only element and click types set the condition, and a later param overrides an
                // earlier one. For example, TEXT then ID ends as ELEMENT_VISIBLE_VIEW. Other types
                // leave the current value unchanged.
                switch (newParam.type) {
                    case TEXT:
                        conditionType = EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT;
                        break;
                    case SELECTOR:
                    case TAG:
                    case CLASS:
                    case ID:
                        conditionType = EventTrigger.ConditionType.ELEMENT_VISIBLE_VIEW;
                        break;
                    case CLICK_TEXT:
                    case CLICK_SELECTOR:
                        conditionType = EventTrigger.ConditionType.CLICKED;
                        break;
                }

                // Params are keyed by type, so a second entry with the same name replaces the
                // first.
                params.put(newParam.type, newParam);
            }
        }

        return new EventTrigger(uuid, onlyMatchOnce, params, conditionType);
    }

    public static Trigger parseRule(JSONObject rule) throws JSONException {
        String uuid = rule.getString("uuid");
        boolean onlyMatchOnce = rule.getBoolean("onlyMatchOnce");

        // "trigger" wins when both keys are present. When neither is present the method returns
        // null.
        JSONObject jTrigger = rule.optJSONObject("trigger");
        JSONObject jTransactionTrigger = rule.optJSONObject("transaction");

        Trigger trigger = null;
        if (jTrigger != null) {
            trigger = parseTrigger(uuid, onlyMatchOnce, jTrigger);
        } else if (jTransactionTrigger != null) {
            // Both sub-triggers get the rule's uuid and onlyMatchOnce. A missing "startTrigger" or
            // "endTrigger" throws JSONException instead of giving an empty trigger.
            EventTrigger startTrigger = parseTrigger(uuid, onlyMatchOnce, jTransactionTrigger.getJSONObject("startTrigger"));
            EventTrigger endTrigger = parseTrigger(uuid, onlyMatchOnce, jTransactionTrigger.getJSONObject("endTrigger"));

            trigger = new TransactionTrigger(uuid, onlyMatchOnce, startTrigger, endTrigger);
        }

        return trigger;
    }
}
