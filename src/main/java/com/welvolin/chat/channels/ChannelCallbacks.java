/*
 * Bundles several unrelated callbacks in one class around a single target, which each call casts
 * to the type its path needs. As a future resolver it queues release or capture-option work; as an
 * Rx consumer it updates unread counts or a loading flag. As a change-logs listener it logs and
 * forwards poll results, as a success listener it may start an immediate app update, and as a
 * marshaller it delegates to the target. Only attachCompleter, accept and marshal(ResponseWriter)
 * read caseId, so caseId and target type must match the interface the instance is used through.
 */
package com.welvolin.chat.channels;

import android.app.Activity;

import kotlin.collections.CollectionsKt;
import androidx.camera.core.StringBuilderFactory;
import androidx.lifecycle.MutableLiveData;

import activity.AppUpdateManager;

import camerainternal.CaptureOptionsTask;
import app.callbacks.ChangeLogsCallback;
import camerainternal.ReleaseTask;
import camerainternal.RequestProcessor;

import capture.RequestCallbacks;

import captureoptions.OptionsController;

import app.sync.BaseChangeLogsSync;
import app.sync.PollChangeLogsResult;

import kotlin.collections.EmptyList;

import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.GetRentalRatingQuery;
import com.welvolin.graphql.api.type.TrackLeadReferrerInput;

import app.log2.Logger2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import app.db.message.MessageRepository;

import payment.cardform.PaymentViewModel;

import io.reactivex.functions.Consumer;

import app.util.LoopBound;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.text.StringsKt;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

import java.io.IOException;
import java.util.List;

public final class ChannelCallbacks implements Consumer, CallbackToFutureAdapter.Resolver, RequestCallbacks.Handler, ResponseFieldMarshaller, InputFieldMarshaller, BaseChangeLogsSync.ChangeLogsListener, OnSuccessListener {
    // Selects which callback body runs for the shared target.
    public final int caseId;
    /**
     * The cast happens when the callback fires, so a target of the wrong type fails there with
     * ClassCastException, not at construction.
     */
    public final Object target;

    /**
     * Hands the completer to a task run on the target's executor, leaving completion to that task.
     * The returned string becomes the label CallbackToFutureAdapter keeps for the future.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch(caseId) {
            case 0:
                RequestProcessor requestProcessor = (RequestProcessor) this.target;
                requestProcessor.executor.execute(new ReleaseTask(requestProcessor, completer, 0));
                // The counter is read after the task is queued, and each call consumes one value,
                // so successive release labels differ.
                return "Release[request=" + requestProcessor.requestCounter.getAndIncrement() + "]";
            default:
                OptionsController optionsController = (OptionsController) this.target;
                optionsController.executor.execute(new CaptureOptionsTask(optionsController, completer, 1));
                return "addCaptureRequestOptions";
        }
    }

    /**
     * caseId 0 reacts to a search string for a ChannelsViewModel target. Any other value treats
     * obj as a subscription Disposable for a PaymentViewModel target.
     */
    @Override
    public void accept(Object obj) {
        switch (caseId) {
            case 0:
                ChannelsViewModel channelsViewModel = (ChannelsViewModel) target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(channelsViewModel, "this$0");
                boolean hasQuery = true;

                MutableLiveData<List<Integer>> liveData;
                List counts;
                // Null, empty or whitespace-only strings count as no query. Example: "  " posts
                // listOf(0), while "abc" posts an empty list.
                if (str == null || StringsKt.isBlank(str)) {
                    hasQuery = false;
                }

                if (hasQuery) {
                    liveData = channelsViewModel.unreadCounts;
                    counts = EmptyList.INSTANCE;
                } else {
                    liveData = channelsViewModel.unreadCounts;
                    counts = CollectionsKt.listOf(0);
                }

                // postValue may be called from any thread; LiveData delivers the value on the main
                // thread.
                liveData.postValue(counts);
                return;
            default:
                PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                Disposable subscription = (Disposable) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                Boolean bTrue = Boolean.TRUE;
                paymentViewModel.isLoading.postValue(bTrue);
        }
    }

    /**
     * Ignores caseId. The log line runs even when the target is null, and a null result would
     * throw inside it before the null check is reached.
     */
    @Override
    public void onResult(Object obj) {
        MessageRepository.RepositoryObserver repositoryObserver = (MessageRepository.RepositoryObserver) target;
        PollChangeLogsResult pollChangeLogsResult = (PollChangeLogsResult) obj;
        Logger2.log(StringBuilderFactory.create("++ updatedPolls size=").append(pollChangeLogsResult.getUpdatedPolls().size()).append(", deletedPollIds size=")
                .append(pollChangeLogsResult.getDeletedPollIds().size()).append(", token=").append(pollChangeLogsResult.getToken()).toString());
        if (repositoryObserver != null) {
            // Wraps the result in LoopBound.Success before forwarding. The observer must also be a
            // ChangeLogsCallback, or the cast fails.
            LoopBound.Success success = new LoopBound.Success<>(pollChangeLogsResult);
            ((ChangeLogsCallback) repositoryObserver).onResult(success);
        }
    }

    /**
     * Ignores caseId. Nothing happens unless updateAvailability() returns 2 and the client has
     * been stale for at least the threshold number of days.
     */
    @Override
    public void onSuccess(Object obj) {
        try {
            AppUpdateManager updater = (AppUpdateManager) target;
            AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
            Intrinsics.checkNotNullParameter(updater, "this$0");
            if (updateInfo.updateAvailability() == 2) {
                Number paperTime = updateInfo.clientVersionStalenessDays();
                // A missing staleness count is read as 0 days, so it passes only a threshold of 0
                // or less.
                if (paperTime == null) {
                    paperTime = 0;
                }
                int intValue = paperTime.intValue();

                Integer daysToUpdateRemote = StringsKt.toIntOrNull(updater.presenter.getValue("days_to_update"));

                // The threshold is the remote days_to_update value if it parses as an int, else
                // 10. Example: 12 stale days with "14" does nothing, but with "ten" the fallback
                // of 10 applies and the immediate update starts.
                if (intValue >= (daysToUpdateRemote != null ? daysToUpdateRemote.intValue() : 10)) {
                    com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = updater.analytics;
                    if (appUpdateManager != null) {
                        Activity activity = updater.activity;
                        if (activity != null) {
                            appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, AppUpdateManager.REQUEST_CODE);
                            return;
                        } else {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached. The same holds in the
                            // appUpdateManager branch.
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
            }
        } catch(Throwable thrown) {
            // rethrow never returns, and the throw only ends the path for the compiler. The
            // original throwable, checked or not, propagates unchanged and unwrapped.
            throw rethrow(thrown);
        }

    }

    public ChannelCallbacks(Object obj, int caseId) {
        this.caseId = caseId;
        target = obj;
    }

    /**
     * Ignores caseId and always delegates to the TrackLeadReferrerInput target's marshaller.
     */
    @Override
    public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
        ((TrackLeadReferrerInput) target).marshaller().marshal(inputFieldWriter);
    }

    /**
     * caseId 3 marshals a CarByIdQuery.Owner and 4 a GetDriverRentalsByRentalStateQuery.Node. Any
     * other value marshals a GetRentalRatingQuery.Data.
     */
    @Override
    public void marshal(ResponseWriter jsonReader2) {
        switch (caseId) {
            case 3: {
                ((CarByIdQuery.Owner) target).marshaller().marshal(jsonReader2);
                return;
            }
            case 4: {
                ((GetDriverRentalsByRentalStateQuery.Node) target).marshaller().marshal(jsonReader2);
                return;
            }
            default: {
                ((GetRentalRatingQuery.Data) target).marshaller().marshal(jsonReader2);
            }
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
