/*
 * Decides how Link starts, feeding a MediatorLiveData of DeepLinkStatus, and does so only once
 * accountsReady holds TRUE. It first checks that a callback function is configured whenever the
 * no-link-item flow or CALLBACK consent mode needs one, and posts CallbackMissingEvent if it is
 * not. Otherwise it attaches exactly one source to the mediator: the doc-upload link item, the
 * single configured link item, or the default link data.
 */
package accountui;

import androidx.camera.core.Utils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.consent.ConsentMode;
import app.events.CallbackMissingEvent;
import app.events.DocUploadEvent;
import app.features.LinkFeatures;
import app.logic.Conditions;
import app.model.DeepLinkStatus;
import app.profile.observers.CompositeObserver;
import app.ui.callbacks.FragmentCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class LinkInitLambda extends Lambda implements Function0 {
  public final AppModel this$0;
  public final MediatorLiveData<DeepLinkStatus> $result;

  @Override
  public final Object invoke() {
    // Null and FALSE both skip all work, so an early call does nothing and the lambda can run
    // again once the value becomes TRUE.
    if (Intrinsics.areEqual(this.this$0.accountsReady.getValue(), Boolean.TRUE)) {
      AppModel appModel = this.this$0;
      Boolean[] callbackFlags = new Boolean[2];
      LinkFeatures.Flows.NoLinkItemFlow noLinkItemFlow = appModel.getNoLinkItemFlow();
      // A null flow counts as disabled.
      callbackFlags[0] = noLinkItemFlow != null && noLinkItemFlow.isEnabled();
      callbackFlags[1] = appModel.getConsentMode() == ConsentMode.CALLBACK;
      // Example: flow disabled but consent mode CALLBACK gives [false, true], so a missing
      // onCantFindLinkItemClicked callback still triggers the error event.
      if (Conditions.anyTrue(CollectionsKt.listOf(callbackFlags)) && appModel.linkClient.getConfig().getOnCantFindLinkItemClicked() == null) {
        this.this$0.logger.log("A client is initialising Link with the callback option enabled without a callback function configured");
        AppModel.postEvent(this.this$0, CallbackMissingEvent.INSTANCE);
      } else {
        LinkFeatures.Flows.DeepLinkFormsFlow deepLinkFormsFlow = this.this$0.getDeepLinkFormsFlow();
        // The deep-link forms path applies only when the configured link items array is empty.
        if (deepLinkFormsFlow != null && deepLinkFormsFlow.isEnabled()
            && this.this$0.linkClient.getConfig().getLinkItems().length == 0) {
          AppModel appModel2 = this.this$0;
          // Without doc upload, a DocUploadEvent is posted instead of adding a source, so this
          // branch puts no value into result.
          if (appModel2.docUploadEnabled) {
            LiveData linkItemData = appModel2.linkItemData("doc_upload_link_item", true);
            this.$result.addSource(linkItemData, new FragmentCallbackAdapter(this.$result, 5));
          } else {
            AppModel.postEvent(appModel2, DocUploadEvent.INSTANCE);
          }
        } else if (Utils.hasSingleLinkItem()) {
          AppModel appModel2 = this.this$0;
          // Uses the first configured link item; the false flag differs from the true passed in
          // the doc-upload lookup.
          LiveData linkItemData = appModel2.linkItemData(appModel2.linkClient.getConfig().getLinkItems()[0], false);
          this.$result.addSource(linkItemData, new CompositeObserver(this.$result, this.this$0, 1));
        } else {
          LiveData defaultLinkData = AppModel.defaultLinkData(this.this$0, null);
          // ResultObserver also records on the model whether deep linking is enabled before
          // passing the status on.
          this.$result.addSource(defaultLinkData, new ResultObserver(this.this$0, this.$result));
        }
      }
    }
    return Unit.INSTANCE;
  }

  public LinkInitLambda(AppModel appModel, MediatorLiveData<DeepLinkStatus> mediatorLiveData) {
    super(0);
    this.this$0 = appModel;
    this.$result = mediatorLiveData;
  }
}
