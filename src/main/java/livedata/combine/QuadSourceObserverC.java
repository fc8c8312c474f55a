/*
 * Observer for a MediatorLiveData's four sources. On each change of any source it calls the
 * four-argument function with all four current values and stores the return as the mediator's
 * value.
 */
package livedata.combine;

import kotlin.jvm.functions.Function4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Recomputes the combined value from the four sources whenever one of them changes.
 */
public final class QuadSourceObserverC implements Observer {

    public final MediatorLiveData result;
    /**
     * Receives the values in first-to-fourth order; its return becomes the mediator value.
     */
    public final Function4 block;
    public final LiveData first;
    public final LiveData second;
    public final LiveData third;
    public final LiveData fourth;

    public QuadSourceObserverC(MediatorLiveData mediatorLiveData, Function4 quadFunction, LiveData liveData, LiveData liveData2, LiveData liveData3, LiveData liveData4) {
        this.result = mediatorLiveData;
        this.block = quadFunction;
        this.first = liveData;
        this.second = liveData2;
        this.third = liveData3;
        this.fourth = liveData4;
    }

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData mediatorLiveData = this.result;
        Function4 combiner = this.block;
        LiveData firstValue = this.first;
        LiveData secondValue = this.second;
        LiveData thirdValue = this.third;
        LiveData fourthValue = this.fourth;
        // The argument obj is ignored and every source is reread through getValue, so a source
        // never set passes null. setValue must run on the main thread.
        mediatorLiveData.setValue(combiner.invoke(firstValue.getValue(), secondValue.getValue(), thirdValue.getValue(), fourthValue.getValue()));
    }
}
