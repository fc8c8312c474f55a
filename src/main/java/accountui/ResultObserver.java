/*
 * Observer that forwards each DeepLinkStatus from its source into the mediator result, after
 * recording on AppModel whether that status is DeepLinkEnabled.
 */
package accountui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.model.DeepLinkStatus;

public final class ResultObserver implements Observer {
  public final MediatorLiveData $result;
  public final AppModel this$0;

  @Override
  public final void onChanged(Object obj) {
    AppModel appModel = this.this$0;
    MutableLiveData mutableLiveData = $result;
    DeepLinkStatus deepLinkStatus = (DeepLinkStatus) obj;
    // Any other status, including null, sets the flag false; this happens before setValue, so
    // observers of result see the updated flag.
    appModel.deepLinkEnabled = deepLinkStatus instanceof DeepLinkStatus.DeepLinkEnabled;
    mutableLiveData.setValue(deepLinkStatus);
  }

  public ResultObserver(AppModel appModel, MediatorLiveData mediatorLiveData) {
    this.this$0 = appModel;
    this.$result = mediatorLiveData;
  }
}
