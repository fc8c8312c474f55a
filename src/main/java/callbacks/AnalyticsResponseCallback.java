package callbacks;

import ads2.SegmentApiClient;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the analytics service's response callbacks (identify, screen, track) share: the answer goes
 * to the call's result handler; a failed call is dropped (analytics never interrupts the flow).
 */
public abstract class AnalyticsResponseCallback implements Callback<Object> {
    public final SegmentApiClient client;
    public final Function1<Object, ?> onResult;

    protected AnalyticsResponseCallback(SegmentApiClient client, Function1<Object, ?> onResult) {
        this.client = client;
        this.onResult = onResult;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        onResult.invoke(response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
    }
}
