/*
 * Matches a span of events: a start EventTrigger opens the transaction, and an end EventTrigger
 * closes it and reports the match. The open state is kept outside this object, in the caller's
 * activeTransactions map, as the start time in milliseconds under this trigger's uuid. That map
 * must be passed in again on every call.
 */
package app.trigger;

import com.logrocket.core.EventType;

import java.util.Map;

public final class TransactionTrigger extends Trigger {

    public EventTrigger startTrigger;
    public EventTrigger endTrigger;

    public TransactionTrigger(String uuid, boolean onlyMatchOnce, EventTrigger startTrigger, EventTrigger endTrigger) {
        this.uuid = uuid;
        this.onlyMatchOnce = onlyMatchOnce;
        this.startTrigger = startTrigger;
        this.endTrigger = endTrigger;
        TriggerType triggerType = TriggerType.TRANSACTION;
    }

    /**
     * Checks the start trigger before the end trigger, so one event that satisfies both opens and
     * ends the transaction in the same call. A later start match resets the stored time. Returns
     * true only while an entry for uuid exists and the end trigger matches.
     */
    @Override
    public final boolean matches(EventTrigger.ConditionType conditionType, EventType countPreference, Object object, Map<String, Long> activeTransactions) {
        if(startTrigger.matches(conditionType, countPreference, object, activeTransactions)) {
            long now = System.currentTimeMillis();
            // set start time to now
            activeTransactions.put(uuid, now);
        }

        if (activeTransactions.containsKey(uuid)) {
            boolean endTransaction = endTrigger.matches(conditionType, countPreference, object, activeTransactions);

            // Request events keep the transaction open
            if (endTransaction && countPreference != EventType.RequestEvent) {
                activeTransactions.remove(uuid);
            }

            return endTransaction;
        }

        return false;
    }
}
