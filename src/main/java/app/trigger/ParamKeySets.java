/*
 * Groups ParamType values into fixed sets by the kind of event they describe (network, log, DOM,
 * click, event name, Redux action, href). Each set is built once in a static initialiser and
 * shared through a public static field. CLICK_TEXT belongs to none of these sets.
 */
package app.trigger;

import java.util.HashSet;

public final class ParamKeySets {

    /**
     * REQUEST_BODY has its own set and is not part of networkKeys, although RESPONSE_BODY is.
     */
    public static HashSet<Param.ParamType> requestBodyKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.REQUEST_BODY);
    }};

    public static HashSet<Param.ParamType> networkKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.DURATION);
        add(Param.ParamType.METHOD);
        add(Param.ParamType.RESPONSE_BODY);
        add(Param.ParamType.STATUS);
        add(Param.ParamType.URL);
    }};

    public static HashSet<Param.ParamType> logKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.LOG_TYPE);
        add(Param.ParamType.MESSAGE_TEXT);
    }};

    /**
     * These are the types that TriggerParser maps to the ELEMENT_VISIBLE_TEXT and
     * ELEMENT_VISIBLE_VIEW conditions.
     */
    public static HashSet<Param.ParamType> domKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.TEXT);
        add(Param.ParamType.SELECTOR);
        add(Param.ParamType.TAG);
        add(Param.ParamType.CLASS);
        add(Param.ParamType.ID);
    }};

    public static HashSet<Param.ParamType> clickSelectorKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.CLICK_SELECTOR);
    }};

    public static HashSet<Param.ParamType> eventNameKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.EVENT_NAME);
    }};

    public static HashSet<Param.ParamType> reduxActionKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.REDUX_ACTION);
    }};

    public static HashSet<Param.ParamType> hrefKeys = new HashSet<Param.ParamType>() {{
        add(Param.ParamType.HREF);
    }};
}
