/*
 * Observer for a MediatorLiveData's six sources. On each change of any source it calls the
 * six-argument function with all six current values, in first-to-sixth order, and stores the
 * return as the mediator's value.
 */
package livedata.combine;

import kotlin.jvm.functions.Function6;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Recomputes the combined value from the six sources whenever one of them changes.
 */
public final class SextupleSourceObserver implements Observer {

    public final MediatorLiveData result;
    /**
     * Its return value replaces the mediator's value on every change.
     */
    public final Function6 block;
    public final LiveData first;
    public final LiveData second;
    public final LiveData third;
    public final LiveData fourth;
    public final LiveData fifth;
    public final LiveData sixth;

    public SextupleSourceObserver(MediatorLiveData mediatorLiveData,
            Function6 sextupleFunction, LiveData liveData, LiveData liveData2,
            LiveData liveData3, LiveData liveData4, LiveData liveData5, LiveData liveData6) {
        this.result = mediatorLiveData;
        this.block = sextupleFunction;
        this.first = liveData;
        this.second = liveData2;
        this.third = liveData3;
        this.fourth = liveData4;
        this.fifth = liveData5;
        this.sixth = liveData6;
    }

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData mediatorLiveData = this.result;
        Function6 combiner = this.block;
        LiveData firstValue = this.first;
        LiveData secondValue = this.second;
        LiveData thirdValue = this.third;
        LiveData fourthValue = this.fourth;
        LiveData fifthValue = this.fifth;
        LiveData sixthValue = this.sixth;
        // The argument obj is ignored and every source is reread through getValue, so a source
        // never set passes null. For example, if only the third source holds a value v, the
        // function gets null, null, v, null, null, null. setValue must run on the main thread.
        mediatorLiveData.setValue(
                combiner.invoke(
                        firstValue.getValue(), secondValue.getValue(), thirdValue.getValue(),
                        fourthValue.getValue(), fifthValue.getValue(), sixthValue.getValue()));
    }
}
