/*
 * Gives every rule kind one matching entry point. A rule has an identifier and a flag for matching
 * only once, and matches() decides whether an event fits, given the condition kind, event type and
 * shared transaction state.
 */
package app.trigger;

import com.logrocket.core.EventType;

import java.util.Map;

public abstract class Trigger {

    public enum TriggerType {
        TRIGGER, TRANSACTION
    }

    public String uuid;
    public boolean onlyMatchOnce;

    /**
     * The last argument holds open transaction start times keyed by uuid; TransactionTrigger reads
     * and changes it.
     */
    public abstract boolean matches(EventTrigger.ConditionType conditionType, EventType countPreference, Object object, Map<String, Long> activeTransactions);
}
