package app.trigger;

import com.logrocket.core.g_2;

import java.util.Map;

public abstract class Trigger {

    public enum TriggerType {
        TRIGGER, TRANSACTION
    }

    public String uuid;
    public boolean onlyMatchOnce;

    /**
     * Decides whether the given object satisfies this trigger. Implementations may read and update
     * activeTransactions, which is keyed by uuid.
     */
    public abstract boolean matches(EventTrigger.ConditionType conditionType, g_2 countPreference, Object object, Map<String, Long> activeTransactions);
}
