package livedata.combine;

import kotlin.jvm.functions.Function4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Combines four sources into one result and recomputes it when any of them changes.
 */
public final class CombineFourObserver implements Observer {

    public final MediatorLiveData result;
    public final Function4 block;
    public final LiveData first;
    public final LiveData second;
    public final LiveData third;
    public final LiveData fourth;

    public final void onChanged(Object value) {
        // The incoming value is ignored. All four sources are read through getValue() and passed to the
        // block in constructor order, so the block's parameters must match.
        this.result.setValue(this.block.invoke(this.first.getValue(), this.second.getValue(),this.third.getValue(),this.fourth.getValue()));
    }

    public CombineFourObserver(MediatorLiveData result, final Function4 e, LiveData first,
                                LiveData second, LiveData third, LiveData fourth) {
        this.result =result;
        this.block = e;
        this.first=first;
        this.second=second;
        this.third=third;
        this.fourth=fourth;
    }
}
