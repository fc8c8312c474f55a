package ads2;

import com.welvolin.payment.data.models.States;

import java.util.ArrayList;

/**
 * The US states offered in address forms and matched against geocoded addresses.
 */
public final class StateList {
    public final ArrayList<States> items;

    public StateList(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }
}
