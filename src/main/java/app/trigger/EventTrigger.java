/*
 * Decides whether one captured event satisfies a trigger's rules. matches first picks the set of
 * rule keys that belongs to the event type and keeps the rules stored under those keys. It rejects
 * the event outright when the condition type differs from the trigger's, no rule applies, or there
 * is no data. Each kept rule is then checked against a value read from the data, whose expected
 * class depends on the condition type: a protobuf builder for DEFAULT, a View, a String, or a
 * click builder. The event matches only when every kept rule passes.
 */
package app.trigger;

import android.view.View;

import androidx.camera.core.StringBuilderFactory;

import app.capture.ClickEvent;
import app.capture.LifecycleEvents;
import app.capture.ForgotPasswordParentProvider;
import app.codec.BodyDecoder;
import app.proto.http.FetchRequest;
import app.proto.http.RequestLog;
import app.proto.log.LogRecord;
import app.proto.redux.ReduxRecord;
import app.telemetry.TrackEvent;
import app.util.ViewDescriber;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import com.logrocket.core.EventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventTrigger extends Trigger {
  /**
   * Keyed by parameter type, so it holds at most one rule per type, and matches reads only the
   * types in the event's key set.
   */
  public Map<Param.ParamType, Param> rules;
  /**
   * The condition this trigger listens for; matches returns false for any other condition type,
   * and this value also decides how data is read.
   */
  public ConditionType type;

  public enum ConditionType {
    ELEMENT_VISIBLE_VIEW,
    ELEMENT_VISIBLE_TEXT,
    CLICKED,
    DEFAULT
  }

  public EventTrigger(
      String uuid,
      boolean onlyMatchOnce,
      Map<Param.ParamType, Param> rules,
      ConditionType type) {
    this.uuid = uuid;
    this.onlyMatchOnce = onlyMatchOnce;
    this.rules = rules;
    this.type = type;
    TriggerType triggerType = TriggerType.TRIGGER;
  }

  @Override
  public final boolean matches(
      ConditionType conditionType,
      EventType eventType,
      Object data,
      Map<String, Long> arguments) {
    Set<Param.ParamType> eventParamKeys;
    List<Param> relevantParams = new ArrayList<>();
    HashSet<Param.ParamType> requestBodyKeys = ParamKeySets.requestBodyKeys;
    // Event types with no key set here leave eventParamKeys null, so no rule is collected and the
    // call returns false below.
    switch(eventType) {
      case RequestEvent:
        eventParamKeys = ParamKeySets.requestBodyKeys;
        break;
      case ResponseEvent:
        eventParamKeys = ParamKeySets.networkKeys;
        break;
      case LogEvent:
        eventParamKeys = ParamKeySets.logKeys;
        break;
      case FlatViewCapture:
        eventParamKeys = ParamKeySets.domKeys;
        break;
      case TouchEvent:
        eventParamKeys = ParamKeySets.clickSelectorKeys;
        break;
      case CustomEvent:
        eventParamKeys = ParamKeySets.eventNameKeys;
        break;
      case ReduxAction:
        eventParamKeys = ParamKeySets.reduxActionKeys;
        break;
      case ActivityLifecycleEvent:
        eventParamKeys = ParamKeySets.hrefKeys;
        break;
      default:
        eventParamKeys = null;
        break;
    }
    if (eventParamKeys != null) {
      for (Param.ParamType key : eventParamKeys) {
        Param param = this.rules.get(key);
        if (param != null) {
          relevantParams.add(param);
        }
      }
    }
    ConditionType type = this.type;
    if (conditionType != type || relevantParams.isEmpty() || data == null) {
      return false;
    }
    // Rules combine with AND, so the first rule that fails returns false. Within one rule the
    // configured values combine with OR.
    Iterator<Param> it = relevantParams.iterator();
    while (it.hasNext()) {
      Param param = it.next();
      String text = "";
      // Only one of the four condition blocks below runs for a given trigger, because type is
      // fixed and already equals conditionType.
      if (type == ConditionType.DEFAULT) {
        MessageLite.Builder builder = (MessageLite.Builder) data;
        List<String> values = param.getValues();
        Comparisons.Operator operator = param.operator;
        // A rule with the ANY operator passes without reading the data, so its values are never
        // compared.
        if (operator != Comparisons.Operator.ANY) {
          // fields without a value for this event are compared as an empty string
          String valueString = "";
          // data must be the builder class for its event type or the cast throws. Event types and
          // parameter types with no case here keep valueString empty, and that empty string is
          // still compared against the rule's values.
          switch(eventType) {
            case RequestEvent: {
              GeneratedMessageLite.Builder request = (FetchRequest.FetchRequestBuilder) builder;
              if (param.type == Param.ParamType.REQUEST_BODY) {
                valueString = BodyDecoder.decode(((FetchRequest) request.build()).getBody().getContent());
              }
              break;
            }
            case ResponseEvent: {
              GeneratedMessageLite.Builder response = (RequestLog.RequestLogBuilder) builder;
              switch(param.type) {
                case DURATION:
                  valueString = String.valueOf(((RequestLog) response.build()).getDuration());
                  break;
                case METHOD:
                  valueString = ((RequestLog) response.build()).getMethod().name();
                  break;
                case RESPONSE_BODY:
                  valueString = BodyDecoder.decode(((RequestLog) response.build()).getBody().getContent());
                  break;
                case STATUS:
                  valueString = String.valueOf(((RequestLog) response.build()).getStatus());
                  break;
                case URL:
                  valueString = ((RequestLog) response.build()).getUrl();
                  break;
                default:
                  break;
              }
              break;
            }
            case LogEvent: {
              GeneratedMessageLite.Builder log = (LogRecord.Builder) builder;
              switch(param.type) {
                case LOG_TYPE:
                  valueString = ((LogRecord) log.build()).getLogType().toString();
                  break;
                case MESSAGE_TEXT:
                  // Only the first message of the log record is examined.
                  valueString = BodyDecoder.decode(((LogRecord) log.build()).getMessage(0).getText());
                  break;
                default:
                  break;
              }
              break;
            }
            case CustomEvent: {
              GeneratedMessageLite.Builder custom = (TrackEvent.Builder) builder;
              if (param.type == Param.ParamType.EVENT_NAME) {
                valueString = ((TrackEvent) custom.build()).getEventName();
              }
              break;
            }
            case ReduxAction: {
              GeneratedMessageLite.Builder redux = (ReduxRecord.Builder) builder;
              if (param.type == Param.ParamType.REDUX_ACTION) {
                String json = ((ReduxRecord) redux.build()).getPayload().getJson();
                try {
                  // The payload is a JSON array whose first element is parsed as a JSON object,
                  // and that object's integer type field indexes back into the same array. For
                  // example, element 0 holding an object with type 1 and element 1 being ADD_ITEM
                  // yields ADD_ITEM. A missing field or an out-of-range index throws
                  // JSONException.
                  JSONArray jSONArray = new JSONArray(json);
                  valueString = jSONArray.getString(new JSONObject(jSONArray.getString(0)).getInt("type"));
                } catch (JSONException e) {
                  // an unparsable action keeps the empty value
                }
              }
              break;
            }
            case ActivityLifecycleEvent: {
              GeneratedMessageLite.Builder lifecycle = (LifecycleEvents.Builder) builder;
              if (param.type == Param.ParamType.HREF) {
                valueString = StringBuilderFactory.create("https://").append(((LifecycleEvents) lifecycle.build()).getHost()).append("/")
                    .append(((LifecycleEvents) lifecycle.build()).getPath()).toString();
              }
              break;
            }
            default:
              break;
          }
          // compare receives the extracted value first and each configured value second, and the
          // loop stops at the first true result.
          Iterator<String> it2 = values.iterator();
          boolean any = false;
          while (it2.hasNext()) {
            if (Comparisons.compare(operator, valueString, it2.next())) {
              any = true;
              break;
            }
          }
          if (!any) {
            return false;
          }
        }
      }
      if (type == ConditionType.ELEMENT_VISIBLE_VIEW) {
        View view = (View) data;
        List<String> values = param.getValues();
        Comparisons.Operator operator = param.operator;
        if (operator != Comparisons.Operator.ANY) {
          // Parameter types other than these four leave text empty.
          switch(param.type) {
            case CLASS:
              text = view.getClass().getSimpleName();
              break;
            case SELECTOR:
              text = ViewDescriber.describe(view);
              break;
            case ID:
              text = ViewDescriber.getResourceIdName(view);
              break;
            case TAG:
              // A tag that is not a String is compared as an empty string.
              text = view.getTag() instanceof String ? (String) view.getTag() : "";
              break;
            default:
              break;
          }
          Iterator<String> it3 = values.iterator();
          boolean any = false;
          while (it3.hasNext()) {
            if (Comparisons.compare(operator, text, it3.next())) {
              any = true;
              break;
            }
          }
          if (!any) {
            return false;
          }
        }
      }
      // Here data is the visible text itself and is compared directly.
      if (type == ConditionType.ELEMENT_VISIBLE_TEXT) {
        String visibleText = (String) data;
        List<String> values = param.getValues();
        Comparisons.Operator operator = param.operator;
        if (operator != Comparisons.Operator.ANY) {
          Iterator<String> it4 = values.iterator();
          boolean any = false;
          while (it4.hasNext()) {
            if (Comparisons.compare(operator, visibleText, it4.next())) {
              any = true;
              break;
            }
          }
          if (!any) {
            return false;
          }
        }
      }
      // Click rules have no ANY shortcut: a rule passes only when one of its selector lists
      // matches the click path, trying the lists in order.
      if (type == ConditionType.CLICKED) {
        GeneratedMessageLite.Builder click = (ClickEvent.Builder) data;
        boolean clickMatchesExist = false;
        if (param.type != Param.ParamType.CLICK_TEXT) {
          Iterator<List<SelectorMatcher.SelectorFilter>> it5 = param.getSelectors().iterator();
          while (it5.hasNext()) {
            List<SelectorMatcher.SelectorFilter> next = it5.next();
            List<ForgotPasswordParentProvider> unmodifiableList = Collections.unmodifiableList(((ClickEvent) click.build()).getPath());
            Iterator<SelectorMatcher.SelectorFilter> it6 = next.iterator();
            // walk the click path from the innermost element outwards
            int i = unmodifiableList.size() - 1;
            // Filters are applied in list order while i moves toward index 0; i always points at
            // the next path element still open to the following filter.
            boolean selectorMatches = true;
            while (it6.hasNext()) {
              SelectorMatcher.SelectorFilter next2 = it6.next();
              // A filter without childOnly may skip path elements: it scans down from i for the
              // first element it matches and fails the list if none is found. A childOnly filter
              // must match the element exactly at i. With three path elements and filters A then
              // childOnly B, A is searched from index 2; if A matches at index 1, B must match
              // index 0.
              if (!next2.childOnly) {
                int i2 = i;
                while (true) {
                  if (i2 < 0) {
                    i2 = -1;
                    break;
                  } else if (SelectorMatcher.matches(unmodifiableList.get(i2), next2)) {
                    break;
                  } else {
                    i2--;
                  }
                }
                if (i2 < 0) {
                  selectorMatches = false;
                  break;
                }
                // The next filter starts just past the matched element, so one element never
                // satisfies two filters.
                i = i2 - 1;
              } else if (i >= 0 && SelectorMatcher.matches(unmodifiableList.get(i), next2)) {
                i--;
              } else {
                selectorMatches = false;
                break;
              }
            }
            if (selectorMatches) {
              clickMatchesExist = true;
              break;
            }
          }
        }
        if (!clickMatchesExist) {
          return false;
        }
      }
    }
    // Reached when every collected rule passed; rules whose operator is ANY count as passed.
    return true;
  }
}
