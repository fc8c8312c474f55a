/*
 * Holds the state of the alerts screen: the constructor parses the notifications_parent
 * remote-config entry and reads the image config once, and the channel list and an empty flag are
 * exposed as LiveData. bootstrap starts the load by subscribing to the alert source's stream on
 * the IO scheduler and delivering results on the main thread. AlertsLoadSuccessHandler fills both
 * LiveData and the adapter, and AlertsLoadErrorHandler receives failures. The subscription is kept
 * in disposables, so clearing that container stops further delivery.
 */
package app.alerts;

import androidx.lifecycle.MutableLiveData;
import config.ConcatHelper;
import com.google.gson.Gson;
import com.welvolin.chat.channels.data.HcChannel;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.NotificationsParentRemote;
import app.chat.InAppAlertSource;
import app.channels.ui.ChannelListAdapter;
import app.chat2.ChatNavigator;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import navigation.RemoteConfigSource;

public final class AlertsViewModel {

    public final InAppAlertSource chatStore;

    public final ChannelListAdapter imageConfigStore;

    public final ChatNavigator channelRepository;

    public final RemoteConfigSource remoteConfig;

    /**
     * Holds the bootstrap subscription; each call to bootstrap adds one more.
     */
    public final CompositeDisposable disposables;

    public final MutableLiveData<List<HcChannel>> channels;

    public final MutableLiveData<Boolean> isEmpty;

    /**
     * Read once in the constructor; AlertsLoadSuccessHandler copies it to the adapter on every
     * emission.
     */
    public ImageConfigRemote imageConfig;

    public NotificationsParentRemote notificationsParent;

    public AlertsViewModel(InAppAlertSource chatStore,
                           ChannelListAdapter imageConfigStore,
                           ChatNavigator channelRepository,
                           RemoteConfigSource remoteConfig) {

        this.chatStore = chatStore;
        this.imageConfigStore = imageConfigStore;
        this.channelRepository = channelRepository;
        this.remoteConfig = remoteConfig;
        this.disposables = new CompositeDisposable();

        NotificationsParentRemote tempNotificationsParent;

        // Any exception while reading or parsing the cached entry ends in the catch below; a null
        // parse result already throws at the set_isDefault call.
        try {

            CachedRCParams cachedParams = remoteConfig.getCachedParams("notifications_parent");
            // A successful parse is marked as not default, which sets it apart from the fallback
            // built in the catch block.
            Object parsedParent = new Gson().fromJson(cachedParams.getValue(), NotificationsParentRemote.class);

            ((NotificationsParentRemote) parsedParent).set_isDefault(false);

            // Fails with a NullPointerException if the parsed value is null, and the catch below
            // turns that into the default instance.
            Intrinsics.checkNotNullExpressionValue(parsedParent, "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"notifications_parent\")\n    Gson().fromJson(cachedParams.value,NotificationsParentRemote::class.java ).apply { _isDefault=false }\n  }");

            tempNotificationsParent = (NotificationsParentRemote) parsedParent;

        } catch (Exception e) {

            // Every field takes its default (the generated defaults constructor's mask 31), so
            // _isDefault stays true.
            tempNotificationsParent = new NotificationsParentRemote();

        }

        this.notificationsParent = tempNotificationsParent;

        // Read after remoteConfig is assigned, since getImageConfig takes the stored field.
        this.imageConfig = ConcatHelper.getImageConfig(this.remoteConfig);

        this.channels = new MutableLiveData<>();
        // isEmpty starts as true, so observers see the empty state until the first list arrives;
        // channels starts with no value.
        this.isEmpty = new MutableLiveData<>(Boolean.TRUE);

    }

    /** Subscribes to the alert source: each emitted list goes to the channels and the adapter, a failure is logged. */
    public final void bootstrap() {
        // A new handler is made per call, holding this view model; subscribe gets the handlers'
        // invoke methods as RxJava consumers.
        AlertsLoadSuccessHandler onLoaded = new AlertsLoadSuccessHandler(this);
        disposables.add(chatStore.observeAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded::invoke, AlertsLoadErrorHandler.INSTANCE::invoke));
    }
}
