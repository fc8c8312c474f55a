/*
 * Click listener shared by two adapters and chosen by `type`. Type 0 sends a channel row's id to
 * the channel adapter's `onChannelSelected`. Any other type sends a country's code to the country
 * adapter's `onCountrySelected`. Each click is first passed to the analytics capture hook.
 */
package app.channels.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.belsaro.login.CountryListAdapter;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.channels.data.HcChannel;

import app.belsaro.login.CountryListAdapter.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Sets the cast for both fields. With type 0, the adapter must be a ChannelListAdapter and the
     * item an HcChannel; with any other type, a CountryListAdapter and a Country. A mismatch
     * throws ClassCastException on click.
     */
    public final int type;

    public final RecyclerView.Adapter adapter;

    public final Object item;

    @Override
    public final void onClick(View p0) {
        switch (this.type) {
            case 0:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(p0);
                ChannelListAdapter this$0 = (ChannelListAdapter) this.adapter;
                HcChannel channel = (HcChannel) this.item;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(channel, "$channel");
                Function1<? super String, Unit> broadcastFunction = this$0.onChannelSelected;
                // The callback is read at click time, so one assigned after binding still receives
                // the click. A null callback means nothing happens.
                if (broadcastFunction!=null) {
                    broadcastFunction.invoke(channel.getId());
                }
                return;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(p0);
                CountryListAdapter this$02 = (CountryListAdapter) this.adapter;
                Country country = (Country) this.item;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(country, "$country");
                ((Function1) this$02.onCountrySelected).invoke(country.code);
                return;
        }
    }

    public ItemClickListener(RecyclerView.Adapter adapter, Object obj, int i3) {
        this.type = i3;
        this.adapter = adapter;
        this.item = obj;
    }
}
