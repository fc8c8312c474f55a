package states;

import com.welvolin.payment.data.models.States;

import java.util.ArrayList;

/** The states the card form's state picker offers, in picker order. */
public final class StateList {
    public final ArrayList<States> items;

    public StateList(int capacity) {
        this.items = new ArrayList<>(capacity);
    }
}
