/*
 * Keeps a MediatorLiveData derived from three LiveData sources by handing their current values to
 * a Function3 block and setting its return on each notification.
 */
package livedata.combine;

import kotlin.jvm.functions.Function3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class CombineThreeSecondObserver implements Observer {

    public final MediatorLiveData result;
    public final Function3 block;
    public final LiveData first;
    public final LiveData second;
    public final LiveData third;

    /**
     * Ignores the incoming value and rereads every source; an unset source reaches the block as
     * null, and setValue here must run on the main thread.
     */
    public final void onChanged(Object value) {
        this.result.setValue(this.block.invoke(this.first.getValue(), this.second.getValue(),this.third.getValue()));
    }

    public CombineThreeSecondObserver(MediatorLiveData result, final Function3 e, LiveData first,
                                LiveData second, LiveData third) {
        this.result =result;
        this.block = e;
        this.first=first;
        this.second=second;
        this.third=third;
    }
}
