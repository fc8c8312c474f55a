/*
 * Success callback for the alert subscription: each emitted list is cast to channels, published to
 * the view model's LiveData, and handed to the view model's adapter together with the view model's
 * current image config.
 */
package app.alerts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.channels.ui.ChannelListAdapter;
import com.welvolin.chat.channels.data.HcChannel;
import java.util.List;
import kotlin.Unit;

public final class AlertsLoadSuccessHandler extends Lambda implements Function1 {

    public final AlertsViewModel viewModel;

    public AlertsLoadSuccessHandler(AlertsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {

        List<HcChannel> channels = (List<HcChannel>) p0;
        // postValue can be called from any thread; an empty list sets isEmpty to true and a
        // non-empty one sets it to false.
        this.viewModel.isEmpty.postValue(channels.isEmpty());
        this.viewModel.channels.postValue(channels);

        AlertsViewModel viewModel = this.viewModel;
        ChannelListAdapter channelListAdapter = viewModel.imageConfigStore;

        // The image config is set on the adapter before setChannels, so setChannels runs with the
        // config already in place.
        channelListAdapter.imageConfig = viewModel.imageConfig;
        this.viewModel.imageConfigStore.setChannels(channels);
        return Unit.INSTANCE;
    }
}
