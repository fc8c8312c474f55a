package callbacks;

import ads2.SegmentApiClient;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the analytics service's answer to a identify call to its result handler; a failed call is
 * dropped (analytics never interrupts the flow).
 */
public final class IdentifyResponseCallback implements Callback<Object> {
    public final SegmentApiClient client;
    public final Function1<Object, ?> onResult;

    public IdentifyResponseCallback(SegmentApiClient client, Function1<Object, ?> onResult) {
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
