/*
 * Recomputes a MediatorLiveData from two LiveData sources by passing their current values to a
 * Function2 block and setting its return as the mediator's value.
 */
package livedata.combine;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class CombineTwoBlockObserver implements Observer {

    public final MediatorLiveData result;
    public final Function2 block;
    public final LiveData first;
    public final LiveData second;

    /**
     * Ignores the notified value and rereads both sources, so a source never set reaches the block
     * as null.
     */
    public final void onChanged(Object value) {

        this.result.setValue(this.block.invoke(this.first.getValue(), this.second.getValue()));
    }

    public CombineTwoBlockObserver(MediatorLiveData result, final Function2 e, LiveData first, LiveData second) {
        this.result =result;
        this.block = e;
        this.first=first;
        this.second=second;
    }
}
