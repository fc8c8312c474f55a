/*
 * Handles a request to leave the channel at a given list position. It drops the row from the
 * channel list right away, then asks the repository to delete the channel in the background. While
 * that request runs, the channel id is held in the view model's `channels` collection, and it is
 * cleared whether the request succeeds or fails. The request's disposable is added to the view
 * model's `disposables`, so it is tied to that container.
 */
package app.channels.ui;

import com.welvolin.chat.channels.ChannelRemoveTask;
import com.welvolin.chat.channels.ChannelsViewModel;
import com.welvolin.chat.channels.LeaveErrorLogger;
import com.welvolin.chat.channels.NoOpAction;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.chat.channels.views.ChannelListFragment;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableDoFinally;

/**
 * Kotlin one-argument function object that takes a list position; a caller invokes it with the
 * index of the row to leave.
 */
public final class ChannelLeaveAction extends Lambda implements Function1 {
    public final ChannelListFragment fragment;

    public ChannelLeaveAction(ChannelListFragment channelListFragment) {
        super(1);
        this.fragment = channelListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number. A non-number makes the cast throw before any state
        // changes.
        int intValue = ((Number) obj).intValue();
        ChannelsViewModel viewModel = this.fragment.getViewModel();
        // With no list published yet, an empty list is used, so the range check below fails and
        // the call does nothing.
        Object valueOr = viewModel.channelsLiveData.getValue() != null ? viewModel.channelsLiveData.getValue() : EmptyList.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(valueOr, "displayChannel.valueOr(emptyList())");
        // Works on a copy, so the list object the LiveData held is never changed in place;
        // publishing the copy replaces it.
        List<HcChannel> mutableList = CollectionsKt.toMutableList((Collection) valueOr);
        // An out-of-range index, such as 5 on a 5-item list or -1, skips the whole leave and only
        // returns Unit.
        if (intValue >= 0 && intValue < ((ArrayList) mutableList).size()) {
            String id = mutableList.get(intValue).getId();
            // The id is recorded before the row goes and before the request starts, so it is
            // already present while the delete is in flight.
            viewModel.channels.add(id);
            ((ArrayList) mutableList).remove(intValue);
            viewModel.channelsLiveData.setValue(mutableList);
            // The delete runs on the IO scheduler, and its completion or error is delivered on the
            // Android main thread.
            Completable leaveChannel = viewModel.chatRepository.deleteChannel(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ChannelRemoveTask removeTask = new ChannelRemoveTask(viewModel, id);
            Objects.requireNonNull(leaveChannel);
            // `ChannelRemoveTask` runs as a finally action after completion, error or disposal. It
            // takes the id back out of `channels`.
            Completable leaveRequest = RxJavaPlugins.onAssembly(new CompletableDoFinally(leaveChannel, removeTask));
            Intrinsics.checkNotNullExpressionValue(leaveRequest, "chatRepository.leaveChannel(channelId)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doFinally { removedChannel.remove(channelId) }");
            // Errors go to `LeaveErrorLogger` and completion to a no-op. A failed delete is only
            // logged, and the row is not put back into the list.
            Disposable subscribe = SubscribersKt.subscribeBy(leaveRequest, LeaveErrorLogger.instance, NoOpAction.instance);
            CompositeDisposable compositeDisposable = viewModel.disposables;
            Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
            // Holding the subscription in the view model's `disposables` lets it be disposed along
            // with that container.
            compositeDisposable.add(subscribe);
        }
        return Unit.INSTANCE;
    }
}
