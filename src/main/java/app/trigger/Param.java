/*
 * Describes one condition inside an event trigger: which field of an event it inspects (ParamType)
 * and how it compares (Operator). Concrete subclasses carry either plain string values or parsed
 * selector chains, and each returns an empty list for the kind it does not hold.
 * ParamType.fromName maps the names used in rule JSON to the enum.
 */
package app.trigger;

import java.util.List;

import app.trigger.Comparisons.Operator;

public abstract class Param {

    public final Operator operator;
    public final ParamType type;

    public Param(ParamType type, Operator operator) {
        this.type = type;
        this.operator = operator;
    }

    /**
     * StringParam returns its strings here and SelectorParam returns a new empty list.
     */
    public abstract List<String> getValues();
    /**
     * Each inner list is one selector chain of filters, in the order they were written. Only
     * SelectorParam returns chains here.
     */
    public abstract List<List<SelectorMatcher.SelectorFilter>> getSelectors();

    public enum ValueType {
        DOUBLE,
        STRING,
        INTEGER
    }

    /**
     * Each constant records the kind of value its field holds. Only DURATION is a double and only
     * STATUS is an integer; every other field is a string.
     */
    public enum ParamType {
        DURATION(ValueType.DOUBLE),
        METHOD(ValueType.STRING),
        RESPONSE_BODY(ValueType.STRING),
        REQUEST_BODY(ValueType.STRING),
        STATUS(ValueType.INTEGER),
        URL(ValueType.STRING),
        MESSAGE_TEXT(ValueType.STRING),
        LOG_TYPE(ValueType.STRING),
        TEXT(ValueType.STRING),
        SELECTOR(ValueType.STRING),
        TAG(ValueType.STRING),
        CLASS(ValueType.STRING),
        ID(ValueType.STRING),
        CLICK_SELECTOR(ValueType.STRING),
        CLICK_TEXT(ValueType.STRING),
        EVENT_NAME(ValueType.STRING),
        REDUX_ACTION(ValueType.STRING),
        HREF(ValueType.STRING);

        /**
         * Set once per constant in the constructor, although the field is public and not final.
         */
        public ValueType valueType;

        private ParamType(ValueType valueType) {
            this.valueType = valueType;
        }

        /**
         * The JSON names mix conventions ("request_body", "messageText", "event_name") and
         * "action" maps to REDUX_ACTION. Matching is case-sensitive. Every constant has exactly
         * one name, and an unrecognised name returns null.
         */
        public static ParamType fromName(String name) {
            ParamType paramType;

            switch(name) {
                case "duration":
                    paramType = ParamType.DURATION;
                    break;
                case "method":
                    paramType = ParamType.METHOD;
                    break;
                case "request_body":
                    paramType = ParamType.REQUEST_BODY;
                    break;
                case "response_body":
                    paramType = ParamType.RESPONSE_BODY;
                    break;
                case "status":
                    paramType = ParamType.STATUS;
                    break;
                case "url":
                    paramType = ParamType.URL;
                    break;
                case "messageText":
                    paramType = ParamType.MESSAGE_TEXT;
                    break;
                case "logType":
                    paramType = ParamType.LOG_TYPE;
                    break;
                case "tag":
                    paramType = ParamType.TAG;
                    break;
                case "text":
                    paramType = ParamType.TEXT;
                    break;
                case "selector":
                    paramType = ParamType.SELECTOR;
                    break;
                case "class":
                    paramType = ParamType.CLASS;
                    break;
                case "id":
                    paramType = ParamType.ID;
                    break;
                case "clickText":
                    paramType = ParamType.CLICK_TEXT;
                    break;
                case "clickSelector":
                    paramType = ParamType.CLICK_SELECTOR;
                    break;
                case "event_name":
                    paramType = ParamType.EVENT_NAME;
                    break;
                case "action":
                    paramType = ParamType.REDUX_ACTION;
                    break;
                case "href":
                    paramType = ParamType.HREF;
                    break;
                default:
                    paramType = null;
                    break;
            }

            return paramType;
        }
    }
}
