/*
 * Parses trigger rules from JSON with TriggerParser.parseRule, then calls matches with a condition
 * type, an event type, a subject and a map of open transactions. It checks text, view-class and
 * click-selector rules, along with a transaction rule. That rule's start event records its uuid in
 * the map, and its end event matches and clears it. A rule with neither trigger nor transaction
 * parses to null.
 */
package app.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.logrocket.core.EventType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session-replay SDK's trigger rules (app/trigger): read from their JSON, then matched against captured events. */
@RunWith(RobolectricTestRunner.class)
public class TriggerParserTest {

    private static Trigger rule(String json) throws Exception {
        return TriggerParser.parseRule(new JSONObject(json));
    }

    @Test
    public void rulesReadFromJsonMatchOnlyTheEventsTheyDescribe() throws Exception {
        // The JSON uses unquoted keys and single quotes, which JSONObject accepts. 'contains'
        // matches "Tap to Book Now" against "book now", so the comparison ignores case.
        Trigger text = rule("{uuid:'t1',onlyMatchOnce:true,trigger:{params:[{name:'text',operator:'contains',strings:['book now']}]}}");
        assertTrue(text.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Tap to Book Now", new HashMap<>()));
        assertFalse(text.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Cancel", new HashMap<>()));
        // a text rule says nothing about a custom event, so it never matches one
        assertFalse(text.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.CustomEvent, "Tap to Book Now", new HashMap<>()));

        Trigger view = rule("{uuid:'t2',onlyMatchOnce:false,trigger:{params:[{name:'class',operator:'eq',strings:['button']}]}}");
        Button button = new Button(RuntimeEnvironment.getApplication());
        // A class rule of "button" matches a Button view only under ELEMENT_VISIBLE_VIEW; the same
        // rule given text under ELEMENT_VISIBLE_TEXT does not match.
        assertTrue(view.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_VIEW, EventType.FlatViewCapture, button, new HashMap<>()));
        assertFalse(view.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Button", new HashMap<>()));

        // a click selector is split into its filter chain: "a > b.c #d"
        EventTrigger click = (EventTrigger) rule("{uuid:'t3',onlyMatchOnce:true,trigger:{params:[{name:'clickSelector',operator:'is',strings:['a > b.c #d']}]}}");
        assertEquals(EventTrigger.ConditionType.CLICKED, click.type);
        // The selector list holds one chain per selector. "a > b.c #d" yields three filters, where
        // '>' marks the second as child-only, and '.' and '#' set class and id.
        List<SelectorMatcher.SelectorFilter> chain = click.rules.get(Param.ParamType.CLICK_SELECTOR).getSelectors().get(0);
        assertEquals(3, chain.size());
        assertEquals("a", chain.get(0).tagName);
        assertTrue(chain.get(1).childOnly);
        assertEquals("b", chain.get(1).tagName);
        assertEquals("c", chain.get(1).className);
        assertEquals("d", chain.get(2).elementId);

        // a transaction opens on its start event and ends on its end event
        Trigger checkout = rule("{uuid:'t4',onlyMatchOnce:true,transaction:{"
                + "startTrigger:{params:[{name:'text',operator:'startswith',strings:['Checkout']}]},"
                + "endTrigger:{params:[{name:'text',operator:'endswith',strings:['booked']}]}}}");
        HashMap<String, Long> open = new HashMap<>();
        // Before the start event the map is empty, so the end text alone does not match.
        assertFalse(checkout.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Your car is booked", open));
        assertFalse(checkout.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Checkout", open));
        assertTrue(open.containsKey("t4"));
        // With t4 open, the end text matches and removes the uuid, leaving the map empty.
        assertTrue(checkout.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Your car is booked", open));
        assertTrue(open.isEmpty());
        assertNull(rule("{uuid:'t5',onlyMatchOnce:true}"));
    }

    @Test
    public void anIsRuleMatchesTheTextItNames() throws Exception {
        Trigger text = rule("{uuid:'t6',onlyMatchOnce:true,trigger:{params:[{name:'text',operator:'is',strings:['Book Now']}]}}");
        assertTrue(text.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Book Now", new HashMap<>()));
        // 'is' requires the whole text to match, unlike 'contains', so extra trailing words fail.
        assertFalse(text.matches(EventTrigger.ConditionType.ELEMENT_VISIBLE_TEXT, EventType.FlatViewCapture, "Book Now later", new HashMap<>()));
    }
}
