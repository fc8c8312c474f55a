/*
 * Loads rewarded ads one at a time: loadAd checks the request, fills the shared DataStore with ad
 * unit, time and request to build a token, and asks the request factory for a future whose result
 * reaches a RewardedAdLoaderCallback on the executor. The pending future is kept so a load started
 * while another runs is refused, and isLoading reports that same check. buildAdResponse turns a
 * LoadState into a response builder, with or without a callback-forwarding pipeline depending on a
 * feature flag.
 */
package ads2;

import android.content.Context;
import android.os.RemoteException;

import app.net.util.HashCombiner;
import app.util2.AppUtils;

import java.util.concurrent.Executor;

/** A loader implementation for rewarded video ad. */
public final class RewardedAdLoader implements AdLoaderContract<RewardedAd> {

  public final Context context;
  public final Executor executor;
  public final ClientInfo clientInfo;
  public final AdCallbackForwarder adCallbackForwarder;
  public final AdRequestFactory<RewardedRequest, RewardedAd> gmaRequestGenerator;
  public final ApiStore bundleProvider;
  public final DataStore connectivityStateHelper;
  /**
   * Null until the first accepted load; a load counts as running while this is non-null and not
   * done.
   */
  public ListenableFuture<RewardedAd> pendingLoad;

  /** Creates a RewardedAdLoader instance with the given arguments. */
  public RewardedAdLoader(Context context,
                          Executor executor,
                          ClientInfo clientInfo,
                          AdRequestFactory<RewardedRequest, RewardedAd> gmaRequestGenerator,
                          AdCallbackForwarder adCallbackForwarder,
                          DataStore connectivityStateHelper,
                          ApiStore bundleProvider) {
    this.context = context;
    this.executor = executor;
    this.clientInfo = clientInfo;
    this.gmaRequestGenerator = gmaRequestGenerator;
    this.adCallbackForwarder = adCallbackForwarder;
    this.connectivityStateHelper = connectivityStateHelper;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public boolean loadAd(
      RequestContext networkRequestInfo,
      String responseString,
      BaseAdapter2 abstractAdViewAdapter,
      AdLoadCallback<? super RewardedAd> callback)
      throws RemoteException {

    LoadRequest loadRequest = new LoadRequest(networkRequestInfo, responseString);
    RewardedRequestSource rewardedRequestSource = null;
    if (abstractAdViewAdapter instanceof RewardedRequestSource) {
      rewardedRequestSource = (RewardedRequestSource) abstractAdViewAdapter;
    }
    // A missing ad unit is reported later through NullIdTask on the executor, and false tells the
    // caller nothing started.
    if (loadRequest.adUnitId == null) {
      AppUtils.logErrorMessage("Ad unit ID should not be null for rewarded video ad.");
      executor.execute(new NullIdTask(this, 0));
      return false;
    }

    // Refuses overlapping loads without notifying the callback; once the earlier future is done,
    // for any reason, a new load is accepted.
    if (pendingLoad != null && !pendingLoad.isDone()) {
      return false;
    }
    HashCombiner.validateOptions(context, loadRequest.requestContext.options);

    // These fields must be set before build(), which assembles the token from the DataStore's
    // current state; each load overwrites the previous values.
    connectivityStateHelper.adUnitId = loadRequest.adUnitId;
    connectivityStateHelper.timestamp = Clock.now();
    connectivityStateHelper.request = loadRequest.requestContext;
    RequestData loadToken = connectivityStateHelper.build();
    LoadState params = new LoadState();
    params.requestData = loadToken;
    ListenableFuture adRequestFuture = gmaRequestGenerator.request(new RequestWrapper(params),
            new FailureHandler(this, 7));

    // Stored before the callback is attached, so isLoading and the overlap check see the new load
    // at once.
    pendingLoad = adRequestFuture;
    Futures.addCallback(
        pendingLoad,
        new RewardedAdLoaderCallback(this, callback, params),
        executor);
    return true;
  }

  @Override
  public boolean isLoading() {
    return pendingLoad != null && !pendingLoad.isDone();
  }

  /**
   * Both branches build the same request config from context, token and bundle provider with no
   * load callback; they differ only in the pipeline.
   */
  public AdResponseBuilder buildAdResponse(LoadInput loadToken) {
    LoadState params = (LoadState) loadToken;
    FeatureFlag rewardFlag = FeatureFlags.REWARD_FLAG;
    // With the reward flag on, the pipeline comes from an empty builder, so no forwarding steps or
    // listeners are added.
    if (Experiments.instance.flags.get(rewardFlag).booleanValue()) {
      AdResponseBuilder adResponseBuilder = clientInfo.createBuilder();
      AdRequestConfig.Builder configBuilder = new AdRequestConfig.Builder();
      configBuilder.context = context;
      configBuilder.adLoadToken = params.requestData;
      configBuilder.adLoadCallback = null;
      configBuilder.adResponseBundleProvider = bundleProvider;
      AdRequestConfig adRequestConfig = new AdRequestConfig(configBuilder);
      adResponseBuilder.requestConfig = adRequestConfig;
      AdPipeline.Builder adPipelineBuilder = new AdPipeline.Builder();
      adResponseBuilder.pipeline = new AdPipeline(adPipelineBuilder);
      return adResponseBuilder;
    }
    // Otherwise a new forwarder over the same source delegates to the stored one and is registered
    // for loader, filter, parser and header steps, as listener and observer, all on this executor,
    // and as callback owner.
    AdCallbackForwarder forwarder = new AdCallbackForwarder(adCallbackForwarder.source);
    forwarder.delegate = adCallbackForwarder;
    AdResponseBuilder adResponseBuilder = clientInfo.createBuilder();
    AdRequestConfig.Builder configBuilder = new AdRequestConfig.Builder();
    configBuilder.context = context;
    configBuilder.adLoadToken = params.requestData;
    configBuilder.adLoadCallback = null;
    configBuilder.adResponseBundleProvider = bundleProvider;
    AdRequestConfig adRequestConfig = new AdRequestConfig(configBuilder);
    adResponseBuilder.requestConfig = adRequestConfig;
    AdPipeline.Builder adPipelineBuilder = new AdPipeline.Builder();
    adPipelineBuilder.addLoaderStep(forwarder, executor);
    adPipelineBuilder.addFilterStep(forwarder, executor);
    adPipelineBuilder.addParserStep(forwarder, executor);
    adPipelineBuilder.listeners.add(new ListenerHolder<>(forwarder, executor));
    adPipelineBuilder.observers.add(new ListenerHolder<>(forwarder, executor));
    adPipelineBuilder.addHeaderStep(forwarder, executor);
    adPipelineBuilder.callbackOwner = forwarder;
    adResponseBuilder.pipeline = new AdPipeline(adPipelineBuilder);
    return adResponseBuilder;
  }
}
