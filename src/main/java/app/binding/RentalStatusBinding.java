/*
 * Binds the twelve LiveData fields of a RentalOverviewViewModel to a rental-status screen and
 * routes the action-button click to a navigation choice based on the current rental's status. Each
 * LiveData owns one dirty bit, and its observer sets that bit and requests a rebind.
 * executeBindings re-reads only the values whose own bit, the view-model bit or the
 * full-invalidate bit is set, then pushes them into the views. Click and refresh listeners are
 * attached only on passes after invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belsaro.R;
import com.welvolin.rentals.model.Rental;

import java.util.Date;

import adapters.BindingAdapters;
import callback.ClickCallbackListener;
import callback.RefreshHandler;
import app.rental.di2.RentalOverviewViewModel;
import rentalstatus.RentalStatus;
import app.binding2.TextViewBindings;

public final class RentalStatusBinding extends LottieRefreshBinding implements ClickCallbackListener.ClickHandler, RefreshHandler.RefreshListener {
  /**
   * Two ids are matched to slots 13 and 14 of the fifteen-slot bindings array; the constructor
   * casts those to the scroll view and the animation view.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.container, 13);
    viewIdMap.put(com.lanletor.hyrecarandroid.R.id.loadingAnimation, 14);
  }

  /**
   * Both listeners are created once in the constructor and call back into this binding; they are
   * attached only in a pass where bit 0x2000 is set.
   */
  public final RefreshHandler refreshHandler;

  public final ClickCallbackListener clickHandler;

  public final LinearLayout actionContainer;

  public final Button actionButton;

  public final View divider;

  public final TextView emptyTitleText;

  public final ImageView leadingImage;

  public final LinearLayout footerContainer;

  public final ImageView trailingImage;

  public final TextView emptyDescriptionText;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * For LiveData local id n, bit 1 << n marks that field (overviewTitle is id 0 with 0x1,
   * statusColor is id 11 with 0x800); 0x1000 marks a new view model and 0x2000 a full
   * invalidation.
   */
  public long dirtyFlags;

  public RentalStatusBinding(DataBindingComponent _bindingComponent, View _root) {
    // 15 is the size of the bindings array, covering slots 0 to 14.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 15, null, viewIdMap));
  }

  /**
   * Unpacks the mapped array: slots 0, 1, 7, 13 and 14 go to the base class and the rest to this
   * class's final fields, and each bound view's tag is then cleared.
   */
  private RentalStatusBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root,
        (NestedScrollView) _bindings[13], (LinearLayout) _bindings[1],
        (LottieAnimationView) _bindings[14], (SwipeRefreshLayout) _bindings[0],
        (RecyclerView) _bindings[7]);
    // All bits are set until invalidateAll below replaces them with 0x2000.
    dirtyFlags = -1L;
    this.contentContainer.setTag(null);
    this.emptyTitleText = (TextView) _bindings[10];
    this.emptyTitleText.setTag(null);
    this.emptyDescriptionText = (TextView) _bindings[11];
    this.emptyDescriptionText.setTag(null);
    this.actionContainer = (LinearLayout) _bindings[12];
    this.actionContainer.setTag(null);
    this.leadingImage = (ImageView) _bindings[2];
    this.leadingImage.setTag(null);
    this.titleText = (TextView) _bindings[3];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) _bindings[4];
    this.subtitleText.setTag(null);
    this.actionButton = (Button) _bindings[5];
    this.actionButton.setTag(null);
    this.divider = (View) _bindings[6];
    this.divider.setTag(null);
    this.footerContainer = (LinearLayout) _bindings[8];
    this.footerContainer.setTag(null);
    this.trailingImage = (ImageView) _bindings[9];
    this.trailingImage.setTag(null);
    this.refreshLayout.setTag(null);
    this.recyclerView.setTag(null);
    // Stores this binding on the root view so it can be found from the view.
    _root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
    // listeners
    this.clickHandler = new ClickCallbackListener(this, 2);
    this.refreshHandler = new RefreshHandler(this);
    // Sets bit 0x2000, so the first pass binds every view and attaches both listeners.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit, including 0x2000 from invalidateAll, counts as pending.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2000 alone; every per-field mask in executeBindings includes
        // it, so each view is rebound, and it is the only bit that attaches the listeners.
        dirtyFlags = 8192L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes by the local id passed to updateLiveDataRegistration in executeBindings; an id
    // outside 0 to 11 is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmOverviewTitle((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeVmIsLoading((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeVmOverviewDescription((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeVmIsListEmpty((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeVmEmptyDescription((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeVmActionTitle((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeVmEmptyIcon((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeVmIsRentalInfoVisible((MutableLiveData) object, fieldId);
      case 8 :
        return onChangeVmEmptyTitle((MutableLiveData) object, fieldId);
      case 9 :
        return onChangeVmIsRefreshing((MutableLiveData) object, fieldId);
      case 10 :
        return onChangeVmStatusIcon((MutableLiveData) object, fieldId);
      case 11 :
        return onChangeVmStatusColor((MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * This and the eleven handlers below share one rule: only field id 0, a change of the LiveData
   * value, sets the field's bit and returns true, and other ids leave the flags alone.
   */
  private boolean onChangeVmOverviewTitle(MutableLiveData VmOverviewTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmIsLoading(MutableLiveData VmIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmOverviewDescription(MutableLiveData VmOverviewDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmIsListEmpty(MutableLiveData VmIsListEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmEmptyDescription(MutableLiveData VmEmptyDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmActionTitle(MutableLiveData VmActionTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmEmptyIcon(MutableLiveData VmEmptyIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmIsRentalInfoVisible(MutableLiveData VmIsRentalInfoVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmEmptyTitle(MutableLiveData VmEmptyTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmIsRefreshing(MutableLiveData VmIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmStatusIcon(MutableLiveData VmStatusIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmStatusColor(MutableLiveData VmStatusColor, int fieldId) {
    // This is the highest LiveData bit; 0x1000 and 0x2000 belong to the view model and to full
    // invalidation.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Snapshots and clears the flags under the lock, so updates arriving during this pass are kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String vmOverviewTitleGet = null;
    LiveData vmOverviewDescription = null;
    java.lang.String vmActionTitleGet = null;
    java.lang.String vmEmptyDescriptionGet = null;
    LiveData vmOverviewTitle = null;
    LiveData vmEmptyDescription = null;
    LiveData vmEmptyIcon = null;
    java.lang.Integer vmEmptyIconGet = null;
    LiveData vmIsLoading = null;
    LiveData vmIsListEmpty = null;
    java.lang.String vmOverviewDescriptionGet = null;
    java.lang.String vmEmptyTitleGet = null;
    LiveData vmStatusColor = null;
    LiveData vmActionTitle = null;
    RentalOverviewViewModel vm = viewModel;
    java.lang.Boolean vmIsLoadingGet = null;
    java.lang.Integer vmStatusIconGet = null;
    java.lang.Boolean vmIsListEmpty1 = null;
    boolean andNotVmIsLoadingGet = false;
    LiveData vmEmptyTitle = null;
    LiveData vmStatusIcon = null;
    boolean vmIsRefreshingGet = false;
    java.lang.Boolean vmIsRentalInfoVisibleGet = null;
    LiveData vmIsRentalInfoVisible = null;
    LiveData vmIsRefreshing = null;
    java.lang.Integer vmStatusColorGet = null;

    // 0x3fff covers all fourteen bits. Each block below tests its own bit plus 0x3000, so it
    // re-reads when its LiveData changed, the view model was replaced or everything was
    // invalidated; for example a new view model gives 0x1000, which matches every block.
    if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (vm != null) {
                        // read vm.overviewTitle
                        vmOverviewTitle = vm.overviewTitle;
                    }
                    // Called even with a null LiveData so that the observer on a previous view
                    // model's field is removed; the same holds for each registration below.
                    updateLiveDataRegistration(0, vmOverviewTitle);

                    if (vmOverviewTitle != null) {
                        // read vm.overviewTitle.getValue()
                        vmOverviewTitleGet = (String) vmOverviewTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    updateLiveDataRegistration(1, vmIsLoading);

                    // vmIsLoadingGet stays null when there is no view model or no value; the
                    // negation after it unboxes null as false, so the divider and list then get
                    // true.
                    if (vmIsLoading != null) {
                        // read vm.isLoading.getValue()
                        vmIsLoadingGet = (Boolean) vmIsLoading.getValue();
                    }

                    // read !safeUnbox(vm.isLoading.getValue())
                    andNotVmIsLoadingGet = !ViewDataBinding.safeUnbox(vmIsLoadingGet);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (vm != null) {
                        // read vm.overviewDescription
                        vmOverviewDescription = vm.overviewDescription;
                    }
                    updateLiveDataRegistration(2, vmOverviewDescription);

                    if (vmOverviewDescription != null) {
                        // read vm.overviewDescription.getValue()
                        vmOverviewDescriptionGet = (String) vmOverviewDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (vm != null) {
                        // read vm.isListEmpty
                        vmIsListEmpty = vm.isListEmpty;
                    }
                    updateLiveDataRegistration(3, vmIsListEmpty);

                    if (vmIsListEmpty != null) {
                        // read vm.isListEmpty.getValue()
                        vmIsListEmpty1 = (Boolean) vmIsListEmpty.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (vm != null) {
                        // read vm.emptyDescription
                        vmEmptyDescription = vm.emptyDescription;
                    }
                    updateLiveDataRegistration(4, vmEmptyDescription);

                    if (vmEmptyDescription != null) {
                        // read vm.emptyDescription.getValue()
                        vmEmptyDescriptionGet = (String) vmEmptyDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (vm != null) {
                        // read vm.actionTitle
                        vmActionTitle = vm.actionTitle;
                    }
                    updateLiveDataRegistration(5, vmActionTitle);

                    if (vmActionTitle != null) {
                        // read vm.actionTitle.getValue()
                        vmActionTitleGet = (String) vmActionTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (vm != null) {
                        // read vm.emptyIcon
                        vmEmptyIcon = vm.emptyIcon;
                    }
                    updateLiveDataRegistration(6, vmEmptyIcon);

                    if (vmEmptyIcon != null) {
                        // read vm.emptyIcon.getValue()
                        vmEmptyIconGet = (Integer) vmEmptyIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (vm != null) {
                        // read vm.isRentalInfoVisible
                        vmIsRentalInfoVisible = vm.isRentalInfoVisible;
                    }
                    updateLiveDataRegistration(7, vmIsRentalInfoVisible);

                    if (vmIsRentalInfoVisible != null) {
                        // read vm.isRentalInfoVisible.getValue()
                        vmIsRentalInfoVisibleGet = (Boolean) vmIsRentalInfoVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (vm != null) {
                        // read vm.emptyTitle
                        vmEmptyTitle = vm.emptyTitle;
                    }
                    updateLiveDataRegistration(8, vmEmptyTitle);

                    if (vmEmptyTitle != null) {
                        // read vm.emptyTitle.getValue()
                        vmEmptyTitleGet = (String) vmEmptyTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (vm != null) {
                        // read vm.isRefreshing
                        vmIsRefreshing = vm.isRefreshing;
                    }
                    // A missing view model, LiveData or value all unbox to false, which turns the
                    // refresh indicator off below.
                    updateLiveDataRegistration(9, vmIsRefreshing);

                    // read safeUnbox(vm.isRefreshing.getValue())
                    vmIsRefreshingGet = ViewDataBinding.safeUnbox(vmIsRefreshing != null ? (Boolean) vmIsRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (vm != null) {
                        // read vm.statusIcon
                        vmStatusIcon = vm.statusIcon;
                    }
                    updateLiveDataRegistration(10, vmStatusIcon);

                    if (vmStatusIcon != null) {
                        // read vm.statusIcon.getValue()
                        vmStatusIconGet = (Integer) vmStatusIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (vm != null) {
                        // read vm.statusColor
                        vmStatusColor = vm.statusColor;
                    }
                    updateLiveDataRegistration(11, vmStatusColor);

                    if (vmStatusColor != null) {
                        // read vm.statusColor.getValue()
                        vmStatusColorGet = (Integer) vmStatusColor.getValue();
                    }
            }
    }
    // Each write below checks the same mask used when its value was read; a wider mask would push
    // the null default of an unread value into the view.
    if ((dirtyFlags & 0x3080L) != 0) {
        BindingAdapters.setVisible(this.contentContainer, vmIsRentalInfoVisibleGet);
    }
    if ((dirtyFlags & 0x3800L) != 0) {
        // One status color tints both the content container and the divider.
        BindingAdapters.setBackgroundColor(this.contentContainer, vmStatusColorGet);
        BindingAdapters.setBackgroundColor(this.divider, vmStatusColorGet);
    }
    if ((dirtyFlags & 0x3100L) != 0) {
        TextViewBindings.setTextIfChanged(this.emptyTitleText, vmEmptyTitleGet);
    }
    if ((dirtyFlags & 0x3010L) != 0) {
        TextViewBindings.setTextIfChanged(this.emptyDescriptionText, vmEmptyDescriptionGet);
    }
    if ((dirtyFlags & 0x3002L) != 0) {
        // actionContainer gets isLoading as is, while the divider and the list get its negation.
        BindingAdapters.setVisible(this.actionContainer, vmIsLoadingGet);
        BindingAdapters.setVisible(this.divider, andNotVmIsLoadingGet);
        BindingAdapters.setVisible(this.recyclerView, andNotVmIsLoadingGet);
    }
    if ((dirtyFlags & 0x3400L) != 0) {
        // A null icon leaves the previous image in place rather than clearing it; emptyIcon below
        // works the same way.
        if (vmStatusIconGet != null) {
            this.leadingImage.setImageResource(vmStatusIconGet);
        }
    }
    if ((dirtyFlags & 0x3001L) != 0) {
        TextViewBindings.setTextIfChanged(this.titleText, vmOverviewTitleGet);
    }
    if ((dirtyFlags & 0x3004L) != 0) {
        TextViewBindings.setTextIfChanged(this.subtitleText, vmOverviewDescriptionGet);
    }
    // Only invalidateAll sets 0x2000, so listeners are attached on full passes and not on ordinary
    // data changes.
    if ((dirtyFlags & 0x2000L) != 0) {
        this.actionButton.setOnClickListener(this.clickHandler);
        this.refreshLayout.setOnRefreshListener(this.refreshHandler);
    }
    if ((dirtyFlags & 0x3020L) != 0) {
        TextViewBindings.setTextIfChanged(this.actionButton, vmActionTitleGet);
    }
    if ((dirtyFlags & 0x3008L) != 0) {
        BindingAdapters.setVisible(this.footerContainer, vmIsListEmpty1);
    }
    if ((dirtyFlags & 0x3040L) != 0) {
        if (vmEmptyIconGet != null) {
            this.trailingImage.setImageResource(vmEmptyIconGet);
        }
    }
    if ((dirtyFlags & 0x3200L) != 0) {
        this.refreshLayout.setRefreshing(vmIsRefreshingGet);
    }
  }

  /**
   * Handles the action-button click. With no view model nothing happens. Otherwise the current
   * rental's status is mapped through StatusMappings to a case from 1 to 8, and a null rental or
   * status maps to -1, which falls to the default and does nothing.
   */
  @Override
  public final void onStatusAction(int actionId, android.view.View callbackArg_0) {
    // vm != null
    boolean vmJavaLangObjectNull = false;
    RentalOverviewViewModel vm = viewModel;
    // number of days passed to the extension screen
    int days = 1;

    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
        Rental rental = vm.currentRental;
        String ownerId = null;
        Long returnTime = null;
        RentalStatus status;
        if (rental == null) {
            status = null;
        } else {
            status = rental.getStatus();
        }
        // Any status the map gives no listed case also lands in default and does nothing.
        switch (status == null ? -1 : RentalOverviewViewModel.StatusMappings.$SwitchMap$RentalStatus[status.ordinal()]) {
            case 1:
            case 2:
            case 3:
                {
                    // Extension path: needs a rental whose getAllowExtend() is exactly TRUE; null
                    // or false shows the disallow_extend message instead of navigating.
                    Rental current = vm.currentRental;
                    if (current == null) {
                        break;
                    }
                    if (!Boolean.TRUE.equals(current.getAllowExtend())) {
                        String message = vm.resources.getString(com.lanletor.hyrecarandroid.R.string.disallow_extend);
                        vm.notifier.show(message);
                        break;
                    }
                    // Only the rental itself is null-checked; a null id or carId is still passed
                    // on to openCarReturn.
                    String id = current.getId();
                    String carId = current.getCarId();
                    Date returnDate = current.getReturnDate();
                    // days counts started days past the return date: elapsed milliseconds divided
                    // by 86400000 (one day), plus one. For example, 36 hours past gives 129600000
                    // / 86400000 = 1, so days = 2; a future or missing return date keeps days at
                    // 1.
                    if (returnDate != null) {
                        returnTime = returnDate.getTime();
                    }
                    if (returnTime != null) {
                        long elapsed = System.currentTimeMillis() - returnTime;
                        if (elapsed >= 0L) {
                            days = 1 + (int) (elapsed / 86400000L);
                        }
                    }
                    vm.navigator.openCarReturn(id, carId, days);
                    break;
                }
            case 4:
                {
                    // Contact path: the owner's phone and owner id, each read from currentRental,
                    // must both be non-null, or no dialog is shown.
                    Rental current = vm.currentRental;
                    String ownerPhone;
                    if (current == null) {
                        ownerPhone = null;
                    } else {
                        ownerPhone = current.getOwnerPhone();
                    }
                    if (ownerPhone == null) {
                        break;
                    }
                    Rental latest = vm.currentRental;
                    if (latest != null) {
                        ownerId = latest.getOwnerId();
                    }
                    if (ownerId == null) {
                        break;
                    }
                    vm.navigator.showContactDialog(ownerPhone, ownerId);
                    break;
                }
            case 5:
                vm.navigator.openHelp();
                break;
            case 6:
            case 7:
                {
                    // bgcStatus APPLIED, REJECTED or UNRESPONSIVE opens support; any other value
                    // opens the main screen.
                    switch (vm.bgcStatus) {
                        case APPLIED:
                        case REJECTED:
                        case UNRESPONSIVE:
                            vm.navigator.openSupport();
                            break;
                        default:
                            vm.navigator.openMainScreen();
                            break;
                    }
                    break;
                }
            case 8:
                vm.navigator.openMainScreen();
                break;
            default:
                break;
        }
    }
  }

  @Override
  public final void setViewModel(RentalOverviewViewModel ViewModel) {
    // Sets bit 0x1000, which every per-field mask includes, so the next pass re-reads and
    // re-registers all twelve LiveData fields from the new view model.
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1000L;
    }
    // The views change only when the requested rebind runs executeBindings, not within this call.
    notifyPropertyChanged(10);
    requestRebind();
  }
}
