/*
 * Binds an ExploreCarsViewModel to a car list layout. It looks up nineteen views, points five
 * click listeners and a pull-to-refresh listener back at itself, and pushes model texts and
 * refresh state into the views. State moves through the dirtyFlags bit mask: setViewModel,
 * invalidateAll and changes to the observed isRefreshing LiveData each set bits and request a
 * rebind. executeBindings later takes and clears the mask under the lock and updates only the
 * views those bits cover. Clicks reach onItemClick with the id the listener was built with, and
 * that id picks the view-model call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.TextViewBindings;
import app.driver.SessionStore;
import app.search2.PositionClickListener;
import app.search2.RefreshListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.ExploreListRemote;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import explore.map.ExploreCarsViewModel;
import explore.map.OnCheckoutAction;
import explore.map.OnFilterSortChanged;
import explore.map.ShowCarListAction;

public final class CarListBinding extends CarListBaseBinding implements
    PositionClickListener.ItemClickListener, RefreshListener.RefreshHost {
  /**
   * Maps layout ids to slots 9 through 18 of the array built by mapBindings; slots 1 to 8 are
   * found through their binding tags and slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray idIndexMap;

  /**
   * Bit 0x1 means isRefreshing changed, 0x2 means a new view model was set, and 0x4 means
   * everything must be rebound; executeBindings reads and clears all bits in one locked step.
   */
  public long dirtyFlags;

  /**
   * Receives the zero-state title from exploreListRemote; mboundView8 below receives the
   * zero-state description.
   */
  public final TextView mboundView7;

  public final TextView mboundView8;

  /**
   * Each PositionClickListener carries a fixed id that onItemClick switches on: mCallback1 is 5
   * (banner close), mCallback2 is 4 (map), mCallback3 is 3 (filters), mCallback4 is 6 (location)
   * and mCallback5 is 1 (retry).
   */
  public final PositionClickListener mCallback1;

  public final PositionClickListener mCallback2;

  public final PositionClickListener mCallback3;

  public final PositionClickListener mCallback4;

  public final PositionClickListener mCallback5;

  /**
   * Attached to swipeRefreshLayout; refresh events come back through the RefreshHost interface
   * this class implements.
   */
  public final RefreshListener mCallback6;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.includeToolbar, 9);
    idIndexMap.put(R.id.location, 10);
    idIndexMap.put(R.id.locationDivider, 11);
    idIndexMap.put(R.id.loadingAnimation, 12);
    idIndexMap.put(R.id.carsRV, 13);
    idIndexMap.put(R.id.belsaroBanner, 14);
    idIndexMap.put(R.id.verified_user_image, 15);
    idIndexMap.put(R.id.belsaro_banner_title, 16);
    idIndexMap.put(R.id.belsaro_banner_sub_title, 17);
    idIndexMap.put(R.id.noCarLayout, 18);
  }

  public CarListBinding(final DataBindingComponent bindingComponent, final View root) {
    // Builds the 19-slot view array from the root's binding tags and idIndexMap, then passes it to
    // the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, idIndexMap));
  }

  private CarListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The slot indices decide which view fills each base field; for example slot 14 becomes
    // belsaroBanner and slot 2 becomes swipeRefreshLayout. A change to idIndexMap or to the
    // layout's tags needs matching index changes here.
    super(bindingComponent, root,  ((LinearLayout) (bindings[14])),  ((ImageView) (bindings[5])),  ((MaterialButton) (bindings[3])),  ((MaterialButton) (bindings[6])),  ((View) (bindings[9])),  ((LottieAnimationView) (bindings[12])),  ((TextView) (bindings[10])),  ((View) (bindings[11])),  ((LinearLayout) (bindings[1])),  ((MaterialButton) (bindings[4])),  ((LinearLayout) (bindings[18])),  ((SwipeRefreshLayout) (bindings[2])) );
    // -1 sets every bit, but invalidateAll at the end of the constructor overwrites the mask with
    // 4.
    this.dirtyFlags = -1L;
    final TextView bannerSubTitle = ( ((TextView) (bindings[17])) );
    final TextView bannerTitle = ( ((TextView) (bindings[16])) );
    final RecyclerView carsRecyclerView = ( ((RecyclerView) (bindings[13])) );
    final ImageView verifiedUserImage = ( ((ImageView) (bindings[15])) );
    // Removes the lookup tags that mapBindings used to find these views.
    this.belsaroCloseButton.setTag(null);
    this.filtersButton.setTag(null);
    this.locationButton.setTag(null);
    this.retryButtonLayout.setTag(null);
    this.mapButton.setTag(null);
    final ConstraintLayout mboundView0 = ( ((ConstraintLayout) (bindings[0])) );
    mboundView0.setTag(null);
    this.mboundView7 = ( ((TextView) (bindings[7])) );
    this.mboundView7.setTag(null);
    this.mboundView8 = ( ((TextView) (bindings[8])) );
    this.mboundView8.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, the tag DataBindingUtil reads to
    // return the existing binding for a view.
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback4 = new PositionClickListener(this,  6);
    this.mCallback2 = new PositionClickListener(this,  4);
    this.mCallback6 = new RefreshListener(this);
    this.mCallback1 = new PositionClickListener(this,  5);
    this.mCallback3 = new PositionClickListener(this,  3);
    this.mCallback5 = new PositionClickListener(this,  1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of ORing into it, because bit 0x4 alone already makes
        // executeBindings run every block.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Only local field 0, the isRefreshing LiveData, is registered, so any other id is ignored.
    if (localFieldId != 0) {
        return false;
    }
    final MutableLiveData isRefreshing = (MutableLiveData) object;
    // Only fieldId 0 counts as a change; it sets bit 0x1, so the next bind re-reads isRefreshing
    // and nothing else.
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
            changed = true;
        }
    }
    return changed;
  }

  @Override
  public final void setViewModel(final ExploreCarsViewModel viewModel) {
    // The field is written outside the lock; only the flag update is synchronized.
    mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    LiveData isRefreshing;
    String exploreListRemoteZeroStateTitle = null;
    String exploreListRemoteMapButtonTitle = null;
    String exploreListRemoteZeroStateDescription = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsRefreshingGetValue = false;
    ExploreListRemote exploreListRemote = null;
    String exploreListRemoteFiltersButtonTitle = null;
    // Copies and clears the mask in one locked step, so changes flagged while this pass runs set
    // fresh bits and lead to another pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final ExploreCarsViewModel viewModel = mViewModel;
    // Any bit reaches this block. The isRefreshing LiveData is registered again so the binding
    // observes the current model's instance, and a null model or a null value unboxes to false.
    // For example, a new model whose isRefreshing holds null leaves the spinner off.
    if ((dirtyFlags & 0x7L) != 0) {
            isRefreshing = null;
            if (viewModel != null) {
                isRefreshing = viewModel.isRefreshing;
            }
            updateLiveDataRegistration(0, isRefreshing);
            androidxDatabindingViewDataBindingSafeUnboxIsRefreshingGetValue = ViewDataBinding.safeUnbox(isRefreshing != null ? (Boolean) isRefreshing.getValue() : null);

        // Texts are read only on a new model or a full rebind. A LiveData-only change (mask 0x1)
        // skips this block and the text block below, so the views keep their current texts.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    exploreListRemote = viewModel.exploreListRemote;
                }


                // A null exploreListRemote leaves all four strings null, and they are still passed
                // to setTextIfChanged below.
                if (exploreListRemote != null) {
                    exploreListRemoteZeroStateDescription = exploreListRemote.getZero_state_description();
                    exploreListRemoteZeroStateTitle = exploreListRemote.getZero_state_title();
                    exploreListRemoteMapButtonTitle = exploreListRemote.getMap_button_title();
                    exploreListRemoteFiltersButtonTitle = exploreListRemote.getFilters_button_title();
                }
        }
    }
    // Listeners are attached only on a full rebind (bit 0x4), which the constructor triggers. A
    // new model does not reattach them, because each click reads mViewModel when it happens.
    if ((dirtyFlags & 0x4L) != 0) {
            this.belsaroCloseButton.setOnClickListener(mCallback1);
            this.filtersButton.setOnClickListener(mCallback3);
            this.locationButton.setOnClickListener(mCallback4);
            this.retryButtonLayout.setOnClickListener(mCallback5);
            this.mapButton.setOnClickListener(mCallback2);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback6);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindings.setTextIfChanged(this.filtersButton, exploreListRemoteFiltersButtonTitle);
            TextViewBindings.setTextIfChanged(this.mapButton, exploreListRemoteMapButtonTitle);
            TextViewBindings.setTextIfChanged(this.mboundView7, exploreListRemoteZeroStateTitle);
            TextViewBindings.setTextIfChanged(this.mboundView8, exploreListRemoteZeroStateDescription);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every non-empty mask, so both model swaps and LiveData updates reach the
            // refresh indicator.
            this.swipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxIsRefreshingGetValue);
    }
  }

  // Dispatches a click by the callback id the listener was created with
  @Override
  public final void onItemClick(final int position, final View view) {
    // The ids come from the listeners built in the constructor. An id with no case is ignored, and
    // each case does nothing while mViewModel is null.
    switch(position) {
        case 6: {
            // Case 6 (location button) opens search with the previous location, the current
            // location text and the filter state. It then marks the first load as over with
            // postValue, which applies the value later on the main thread.
            final ExploreCarsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.navigator.openSearchCar(viewModel.previousGeoLoc, viewModel.locationText.getValue(), viewModel.filterSortState);
                viewModel.isFirstLoad.postValue(Boolean.FALSE);
            }
            break;
        }
        case 4: {
            // Case 4 (map button) opens the map at the previous location, then reports the opening
            // to the loading controller.
            final ExploreCarsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.navigator.openCarsOnMap(viewModel.previousGeoLoc);
                viewModel.loadingController.onMapOpened();
            }
            break;
        }
        // Case 5 (banner close) writes the session flag and persists it only when it is not
        // already TRUE, with null counting as not dismissed, so repeated taps do not write the
        // preference again. The loading controller is told on every tap.
        case 5: {
            final ExploreCarsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.isFirstLoad.postValue(Boolean.FALSE);
                final SessionStore userSession = viewModel.userSession;
                final Boolean dismissed = Boolean.TRUE;
                if (!Intrinsics.areEqual(userSession.belsaroBannerDismissed, dismissed)) {
                    userSession.belsaroBannerDismissed = dismissed;
                    userSession.writePreference("IS_BELSARO_BANNER_DISMISSED", dismissed);
                }
                viewModel.loadingController.onBelsaroBannerDismissed();
            }
            break;
        }
        // Case 3 (filters button) passes the filter state, three callbacks built on the same model
        // and the model itself to the filter screen, then reports to the loading controller.
        case 3: {
            final ExploreCarsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.navigator.openFilterSort(viewModel.filterSortState,
                    new OnFilterSortChanged(viewModel),
                    new ShowCarListAction(viewModel),
                    new OnCheckoutAction(viewModel), viewModel);
                viewModel.loadingController.onFiltersOpened();
            }
            break;
        }
        // Case 1 is the retry layout's listener.
        case 1: {
            final ExploreCarsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Retry tells the loading controller, then reloads; that order is kept here.
                viewModel.loadingController.onRetry();
                viewModel.loadingController.reload();
            }
            break;
        }
    }
  }
}
