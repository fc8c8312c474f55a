package livedata.combine;

import functions.FourArgFunction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Combines four sources into one result and recomputes it when any of them changes.
 */
public final class CombineFourObserver implements Observer {

    public final MediatorLiveData result;
    public final FourArgFunction block;
    public final LiveData first;
    public final LiveData second;
    public final LiveData third;
    public final LiveData fourth;

    public final void onChanged(Object value) {
        // The incoming value is ignored. All four sources are read through d() and passed to the
        // block in constructor order, so the block's parameters must match.
        this.result.k(this.block.invoke(this.first.d(), this.second.d(),this.third.d(),this.fourth.d()));
    }

    public CombineFourObserver(MediatorLiveData result, final FourArgFunction e, LiveData first,
                                LiveData second, LiveData third, LiveData fourth) {
        this.result =result;
        this.block = e;
        this.first=first;
        this.second=second;
        this.third=third;
        this.fourth=fourth;
    }
}
