/*
 * Binds an eligibility status screen to an EligibilityViewModel. Its six LiveData values feed the
 * texts, the help-button visibility and the action-button label, and its status decides what the
 * action button does. Each LiveData is registered under a local field id from 0 to 5; a change
 * arrives in onFieldChange, which sets the matching dirty bit 0x1 to 0x20, while setViewModel sets
 * 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the bits under the lock,
 * re-reads only the LiveData whose mask is hit, and pushes those values into the views.
 */
package app.ui.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import app.click.ClickHandler;
import eligibility.EligibilityStatus;
import eligibility.EligibilityViewModel;
import androidx.lifecycle.MutableLiveData;

public final class EligibilityBinding extends AnimatedStatusBinding implements ClickHandler.Callback2 {
  /**
   * The close button and the animation are placed by id into slots 6 and 7, then passed to the
   * base constructor as the ImageView and the LottieAnimationView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeButton, 6);
    sViewsWithIds.put(R.id.eligibilityAnimation, 7);
  }

  // listeners
  public final ClickHandler mboundView0;

  // dirty flag
  public long mDirtyFlags = -1;

  public EligibilityBinding(DataBindingComponent bindingComponent, View root) {
    // An eight-slot array: slot 0 is the container, slots 1 to 5 are found by their binding tags,
    // and slots 6 and 7 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private EligibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[6], (LottieAnimationView) bindings[7], (TextView) bindings[2],
            (TextView) bindings[4], (TextView) bindings[1], (MaterialButton) bindings[5], (TextView) bindings[3],
            (ConstraintLayout) bindings[0]);
    // The tags used to locate these six views are no longer needed once the views are held in
    // fields.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.captionText.setTag(null);
    this.actionButton.setTag(null);
    this.buttonText.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mboundView0 = new ClickHandler(this, 1);
    // Runs after the single handler (source 1) is built, since the first pass, driven by 0x80,
    // sets it on actionButton.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> viewModelErrorVisible = null;
    LiveData<String> viewModelButton = null;
    LiveData<Spannable> viewModelCaption = null;
    Spannable viewModelSubtitleGetValue = null;
    LiveData<Spannable> viewModelSubtitle = null;
    LiveData<String> viewModelTitle = null;
    Spannable viewModelCaptionGetValue = null;
    String viewModelActionGetValue = null;
    String viewModelTitleGetValue = null;
    Boolean viewModelErrorVisibleGetValue = null;
    LiveData<String> viewModelAction = null;
    String viewModelButtonGetValue = null;

    EligibilityViewModel viewModel = mViewModel;

    // 0xff covers all eight bits, so any pending change enters this block, and the inner masks
    // then narrow it. Each inner mask is one LiveData bit plus 0xc0, so a new view model or a full
    // invalidation re-reads all six values, while a single LiveData change re-reads just its own;
    // for example, bit 0x10 reaches only the 0xd0 branch.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.linkDescriptionText
                viewModelCaption = (viewModel != null) ? viewModel.linkDescriptionText : null;
                // Re-registering under id 0 moves the observer onto the current LiveData, so
                // replacing the view model stops updates from the old one; a null argument drops
                // the registration.
                updateLiveDataRegistration(0, viewModelCaption);


                // A LiveData with no value yet yields null, which is passed on unchanged.
                if (viewModelCaption != null) {
                    // read viewModel.linkDescriptionText.getValue()
                    viewModelCaptionGetValue = viewModelCaption.getValue();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.helpButtonTitle
                viewModelButton = (viewModel != null) ? viewModel.helpButtonTitle : null;
                updateLiveDataRegistration(1, viewModelButton);


                if (viewModelButton != null) {
                    // read viewModel.helpButtonTitle.getValue()
                    viewModelButtonGetValue = viewModelButton.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.footerButtonTitle
                viewModelAction = (viewModel != null) ? viewModel.footerButtonTitle : null;
                updateLiveDataRegistration(2, viewModelAction);


                if (viewModelAction != null) {
                    // read viewModel.footerButtonTitle.getValue()
                    viewModelActionGetValue = viewModelAction.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.footerVisible
                viewModelErrorVisible = (viewModel != null) ? viewModel.footerVisible : null;
                // Registered under id 3; its value later sets the visibility of buttonText.
                updateLiveDataRegistration(3, viewModelErrorVisible);


                if (viewModelErrorVisible != null) {
                    // read viewModel.footerVisible.getValue()
                    viewModelErrorVisibleGetValue = viewModelErrorVisible.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.descriptionText
                viewModelSubtitle = (viewModel != null) ? viewModel.descriptionText : null;
                updateLiveDataRegistration(4, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.descriptionText.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.titleText
                viewModelTitle = (viewModel != null) ? viewModel.titleText : null;
                updateLiveDataRegistration(5, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
    }
    // Each view update uses the same mask as its read, so a view is touched only when its value
    // was re-read. Otherwise the local is still null and must not be applied.
    if ((dirtyFlags & 0xe0L) != 0) {

        TextViewBindings.setTextIfChanged(this.titleText, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        TextViewBindings.setTextIfChanged(this.subtitleText, viewModelSubtitleGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        // The visibility value drives the help button text.
        BindingAdapters.setVisible(this.buttonText, viewModelErrorVisibleGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        TextViewBindings.setTextIfChanged(this.captionText, viewModelCaptionGetValue);
    }
    // Only 0x80 sets the listener, so the constructor's pass attaches it once, and later
    // view-model swaps do not repeat it.
    if ((dirtyFlags & 0x80L) != 0) {

        this.actionButton.setOnClickListener(mboundView0);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        TextViewBindings.setTextIfChanged(this.actionButton, viewModelActionGetValue);
    }
    // helpButtonTitle labels buttonText, the same view whose visibility comes from footerVisible.
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindings.setTextIfChanged(this.buttonText, viewModelButtonGetValue);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns 0x80 alone. Since every inner mask includes it, the next pass re-reads all six
        // values and sets the listener.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration, so 0 is linkDescriptionText and
    // 5 is titleText; unknown ids report no change.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelCaption((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelButton((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelAction((MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelErrorVisible((MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelTitle((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCaption(MutableLiveData ViewModelCaption, int fieldId) {
    // fieldId 0 is the whole-value change a LiveData reports. It sets bit 0x1 so only the caption
    // branch re-runs, and returning true makes the binding schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelButton(MutableLiveData ViewModelButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAction(MutableLiveData ViewModelAction, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorVisible(MutableLiveData ViewModelErrorVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
    // Bit 0x20 reaches only the 0xe0 read and the title update.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(EligibilityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x40 is in every inner mask, so a new view model re-reads and re-registers all six
        // LiveData values.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    EligibilityViewModel viewModel = mViewModel;

    // With no view model, the click is ignored.
    if (viewModel != null) {
        EligibilityStatus status = viewModel.status;
        // A switch on a null enum would throw, so a null status takes the proceed branch directly.
        if (status == null) {
            viewModel.actions.proceed();
            return;
        }
        // the action depends on the current eligibility status
        switch (status) {
            case NOT_STARTED:
                viewModel.actions.proceed();
                break;
            case IN_PROGRESS:
                viewModel.actions.proceed();
                break;
            case IN_REVIEW:
                viewModel.actions.proceed();
                break;
            // Only APPROVED and COMPLETED dismiss; every other status, including any not listed,
            // proceeds (for example, IN_REVIEW calls proceed).
            case APPROVED:
                viewModel.actions.dismiss();
                break;
            case COMPLETED:
                viewModel.actions.dismiss();
                break;
            case DECLINED:
                viewModel.actions.proceed();
                break;
            case FAILED:
                viewModel.actions.proceed();
                break;
            default:
                viewModel.actions.proceed();
                break;
        }
    }
  }

}
