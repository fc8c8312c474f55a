/*
 * Handles the remove-all-documents action in UploadedDocumentsInfoFragment. It does nothing while
 * the profile view model is busy. Otherwise it sends an analytics event with the current link item
 * id, which may be null. If a link item is loaded, it asks the view model to remove every loaded
 * document for that partner, with a callback bound to the fragment. If no link item is loaded, it
 * reports the failure to the fragment's exception handler instead.
 */
package app.forms;

import app.ixlatec.LinkItemSearchResponse;
import app.analytics3.AnalyticsTracker;
import app.model.PartnerLinkData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;
import com.belsaro.ui.features.forms.UploadedDocumentsInfoFragment;
import kotlinx.coroutines.BuildersKt;
import forms.UploadedDocument;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class RemoveAllDocumentsAction extends Lambda implements Function0 {
  public final UploadedDocumentsInfoFragment fragment;

  public RemoveAllDocumentsAction(UploadedDocumentsInfoFragment uploadedDocumentsInfoFragment) {
    super(0);
    fragment = uploadedDocumentsInfoFragment;
  }

  @Override
  public final Object invoke() {
    UploadedDocumentsInfoFragment fragment = this.fragment;
    // Ignoring the action while busy stops a second removal from starting before the first ends.
    if (!fragment.getProfileViewModel().isBusy$app_release()) {
      PartnerLinkData partnerLink = fragment.getDocumentsViewModel().getLinkItem().getValue();
      Unit launched = null;
      LinkItemSearchResponse.LinkItem linkItem;
      if (partnerLink != null) {
        linkItem = partnerLink.dataPartner;
      } else {
        linkItem = null;
      }
      AnalyticsTracker segment$app_release = Belsaro.Companion.getInstance().getSegment$app_release();
      // The event is sent only when an analytics tracker exists; a missing link item still sends
      // the event, with a null id.
      if (segment$app_release != null) {
        TrackEvents trackEvents = TrackEvents.REMOVE_ALL_DOCUMENTS_CLICKED;
        String linkItemId = linkItem != null ? linkItem.getId() : null;
        segment$app_release.trackEvent(
            trackEvents, MapsKt.mapOf(new Pair<>("linkItem", linkItemId)));
      }
      // The link item is read again here; only this second read decides whether the removal runs
      // or the failure is reported.
      PartnerLinkData partnerLinkData = fragment.getDocumentsViewModel().getLinkItem().getValue();
      if (partnerLinkData != null) {
        UploadedDocumentsViewModel viewModels = fragment.getProfileViewModel();
        DocumentRemovalAction deleteCallback = new DocumentRemovalAction(fragment);
        Objects.requireNonNull(viewModels);
        // The form link item type passes no account name, so the view model gets null; every other
        // partner passes its accountName.
        String account = !Intrinsics.areEqual(partnerLinkData.dataPartner.getId(), "form_link_item") ? partnerLinkData.accountName : null;
        List<UploadedDocument> value = viewModels.getDocuments().getValue();
        Set documentIds;
        if (value != null) {
          // Collects the documents' form ids into a set so duplicates are removed (a form's files
          // are removed together). With no documents loaded the set is empty.
          ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
          for (UploadedDocument document : value) {
            ids.add(document.campaignId);
          }
          documentIds = CollectionsKt.toSet(ids);
        } else {
          // When the document list has not been loaded, an empty id set is passed and the removal
          // still runs.
          documentIds = EmptySet.INSTANCE;
        }
        String dataPartnerId = partnerLinkData.dataPartner.getId();
        viewModels.removeAllDocuments(account, dataPartnerId, documentIds, deleteCallback);
        launched = Unit.INSTANCE;
      }
      // launched stays null only when no link item was available, and that is the only case that
      // reports the failure message.
      if (launched == null) {
        fragment.getExceptionHandler().captureMessage("Cannot delete documents because account is null");
      }
    }
    return Unit.INSTANCE;
  }
}
