/*
 * Holds the owner profile screen's state as LiveData and runs the owner load. The constructor
 * reads the image, owner-profile and pro-owner settings from remote config. fetchOwnerByIdAndCars
 * loads the owner on the IO scheduler and toggles loading through LoadingStartAction and
 * LoadingResetAction. A success goes to OwnerResponseHandler and then starts a chat user query for
 * presence, while a failure goes to FetchErrorHandler and ErrorMessageHandler. The fetch reads
 * ownerId and the response handler reads navigationSource, so both are set before the fetch is
 * called.
 */
package ownerprofile.viewmodel;

import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import oblanex.IdListWriter;

import app.ownerprofile.AlertDialogs;
import app.ownerprofile.AnalyticsTracker;
import app.ownerprofile.OwnerRepository;

import auth.register.OwnerResponseMapper;

import config.ConcatHelper;

import com.google.gson.Gson;
import com.welvolin.ownerprofile.models.OwnerResponse;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.OwnerProfileRemote;
import com.lanletor.coremodule.db.ProOwnersRemote;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import app.notification.ChatCore;
import app.userquery.UserListQuery;
import params.UserFilter;
import channel.member.CurrentUser;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.AppVersionInfo;

import navigation.NavSource;
import navigation.RemoteConfigSource;

public final class OwnerProfileViewModel
{
    /**
     * Set while a fetch is running and left set after it succeeds; only FetchErrorHandler clears
     * it, which is what lets a failed load be retried.
     */
    public boolean pendingOwnerFetch;
    public final Resources resources;
    public final AlertDialogs dialogs;
    public final OwnerRepository repository;
    public final RemoteConfigSource remoteConfig;
    public final AppVersionInfo scheduler;
    public final AnalyticsTracker analytics;
    public ImageConfigRemote imageConfig;
    public OwnerProfileRemote ownerProfile;
    public ProOwnersRemote proOwners;
    public final CompositeDisposable disposables;
    /**
     * Receives each successful response from OwnerResponseHandler and is the source that
     * ownerDetails is mapped from.
     */
    public final MutableLiveData<OwnerResponse> ownerResponse;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Boolean> loading;
    public MutableLiveData<String> aboutMe;
    public MutableLiveData<String> ownerName;
    public MutableLiveData<String> createdDate;
    public MutableLiveData<String> completedRentals;
    public String ownerId;
    /**
     * Reported to analytics with each owner view; defaults to the deep-link source.
     */
    public NavSource navigationSource;
    public MediatorLiveData ownerDetails;
    /**
     * Starts true and drops to false when the chat query fails or finds nobody.
     */
    public final MutableLiveData<Boolean> isChannelAvailable;
    public final MutableLiveData<String> onlineStatusText;
    /**
     * Starts NON_AVAILABLE until the chat query reports the owner's connection status.
     */
    public final MutableLiveData<CurrentUser.ConnectionStatus> onlineStatus;
    /** Opens a car tapped in the owner's car list (CarSelectionListener forwards to it). */
    public app.explore.nav.CarSelectListener carSelectListener;

    public OwnerProfileViewModel(Resources resources, AlertDialogs alertDialogs, OwnerRepository repository, RemoteConfigSource remoteConfig, AppVersionInfo scheduler, AnalyticsTracker analyticsTracker)
    {
        OwnerProfileRemote ownerProfileRemote;
        this.resources = resources;
        this.dialogs = alertDialogs;
        this.repository = repository;
        this.remoteConfig = remoteConfig;
        this.scheduler = scheduler;
        this.analytics = analyticsTracker;
        // The image config supplies the default prefix used when building the owner photo url.
        this.imageConfig = ConcatHelper.getImageConfig(remoteConfig);
        try
        {
            // Any exception while reading or parsing the cached owner_profile entry ends in the
            // catch below.
            CachedRCParams cachedParams = remoteConfig.getCachedRCParamAndUpdate("owner_profile");
            // Gson returns null for null JSON, so the dereference that follows then throws and the
            // defaults are used; only a successfully parsed copy is explicitly marked non-default.
            Object fromJson = new Gson().fromJson(cachedParams.getValue(), OwnerProfileRemote.class);
            ((OwnerProfileRemote) fromJson).set_isDefault(false);
            ownerProfileRemote = (OwnerProfileRemote) fromJson;
        }
        catch (Exception exception)
        {
            // fall back to the defaults when the cached remote config is missing or unreadable
            ownerProfileRemote = new OwnerProfileRemote();
        }
        this.ownerProfile = ownerProfileRemote;
        this.proOwners = IdListWriter.getProOwnersRemote(this.remoteConfig);
        this.disposables = new CompositeDisposable();
        this.ownerResponse = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        // Loading starts as a definite false, so observers see a value before any fetch.
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.aboutMe = new MutableLiveData<>();
        this.ownerName = new MutableLiveData<>();
        this.createdDate = new MutableLiveData<>();
        this.completedRentals = new MutableLiveData<>();
        this.ownerId = "";
        this.navigationSource = NavSource.NAV_OWNER_DETAIL_FROM_DEEPLINK;
        // Transformations.map builds a MediatorLiveData that reruns OwnerResponseMapper each time
        // ownerResponse changes.
        this.ownerDetails = (MediatorLiveData) Transformations.map(this.ownerResponse, new OwnerResponseMapper(this, 1));
        this.isChannelAvailable = new MutableLiveData<>(Boolean.TRUE);
        this.onlineStatusText = new MutableLiveData<>("");
        this.onlineStatus = new MutableLiveData<>(CurrentUser.ConnectionStatus.NON_AVAILABLE);
    }

    /**
     * Loads the owner with the owner's cars once per view model: later calls do nothing unless the
     * last fetch failed. The owner's chat presence is looked up once the owner has loaded.
     */
    public final void fetchOwnerByIdAndCars() {
        // A fetch that is running or has already succeeded makes any later call do nothing.
        if (this.pendingOwnerFetch) {
            return;
        }
        // The flag is set before subscribing, so a second call made while the request is still
        // running returns early.
        this.pendingOwnerFetch = true;
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers both handlers
        // below on the Android main thread.
        this.disposables.add(SubscribersKt.subscribeBy(this.repository.getOwnerById(this.ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStartAction(this))
                .doFinally(new LoadingResetAction(this)), error -> {
            // Clears the pending flag first so the failed load can be retried, then posts the
            // error message.
            new FetchErrorHandler(this).invoke(error);
            new ErrorMessageHandler(this).invoke(error);
            return Unit.INSTANCE;
        }, response -> {
            // Publishes the owner's fields before the chat lookup starts.
            new OwnerResponseHandler(this).invoke(response);
            // The user filter holds just this owner's id, so the query can only match that owner.
            UserFilter params = new UserFilter(CollectionsKt.listOf(this.ownerId), null, null, 50);
            // The query runs against the chat core's config, and its first page of results goes to
            // OwnerChannelsCallback.
            new UserListQuery(ChatCore.INSTANCE.requireInstance(true).config, params).requestNextPage(new OwnerChannelsCallback(this));
            return Unit.INSTANCE;
        }));
    }
}
