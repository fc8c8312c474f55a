/*
 * Derives a MediatorLiveData value from six LiveData sources. On every notification it reads each
 * source's current value, calls the Function6 block with all six, and writes the return through
 * setValue, so it must run on the main thread. Sources without a value yet pass null, so a block
 * fed from just first and sixth sees (a, null, null, null, null, f).
 */
package livedata.combine;

import kotlin.jvm.functions.Function6;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class CombineSixFourthObserver implements Observer {

    public final MediatorLiveData result;
    public final Function6 block;
    public final LiveData first;
    public final LiveData second;
    public final LiveData third;
    public final LiveData fourth;
    public final LiveData fifth;
    public final LiveData sixth;

    public final void onChanged(Object value) {
        // The incoming value is ignored. All six sources are read through getValue() in constructor
        // order, so the block's parameter order must match.
        this.result.setValue(this.block.invoke(this.first.getValue(), this.second.getValue(),this.third.getValue(), this.fourth.getValue(),this.fifth.getValue(), this.sixth.getValue()));
    }

    /**
     * Only keeps the given references; nothing is subscribed here, and e becomes block.
     */
    public CombineSixFourthObserver(MediatorLiveData result, final Function6 e, LiveData first,
                               LiveData second, LiveData third, LiveData fourth, LiveData fifth, LiveData sixth) {
        this.result =result;
        this.block = e;
        this.first=first;
        this.second=second;
        this.third=third;
        this.fourth=fourth;
        this.fifth=fifth;
        this.sixth=sixth;
    }
}
