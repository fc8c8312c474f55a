/*
 * Binds a background-check intro screen: six text views and two buttons take their strings from
 * the driver view model's representative, and two button clicks go back into that view model.
 * Setting the view model or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only what they
 * cover. The footer click either opens the camera-permission step at once or first checks for a
 * valid document off the main thread, while the skip click closes the navigator.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaro.R;
import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.BgcIntroRemote;

import eligibility.DriverViewModel;
import eligibility.EligibilityErrorHandler;
import bgc.EligibilityResultHandler;
import app.binding2.TextViewBindings;
import app.click.ClickHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.rxkotlin.SubscribersKt;

public final class BgcIntroBinding extends BgcIntroBindingBase implements ClickHandler.Callback2 {
  /**
   * Maps the icon view's id to slot 7 of the bindings array, so mapBindings can place it by id
   * rather than by tag; the binding keeps no field for it.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 7);
  }

  // listeners
  public final ClickHandler mboundView51;

  /**
   * Both handlers call back into onItemClicked: this one with source 1, set on footerButton, and
   * mboundView51 with source 2, set on skipButton.
   */
  public final ClickHandler mboundView5;

  // dirty flag
  public long mDirtyFlags = -1;

  public BgcIntroBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an eight-slot array from root: slots 0 to 6 are the views found by their
    // binding tags and handed to the base constructor, and slot 7 is the icon from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private BgcIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (Button) bindings[6], (TextView) bindings[4],
            (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1],
            (MaterialButton) bindings[5]);
    // The tags that mapBindings used to locate each view are cleared once the views are held in
    // fields.
    this.descriptionText.setTag(null);
    this.skipButton.setTag(null);
    this.itemsNeededText.setTag(null);
    this.boldNeededText.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.footerButton.setTag(null);
    // Storing the binding under the dataBinding key lets it be recovered later from its root view.
    root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
    // listeners
    mboundView51 = new ClickHandler(this, 2);
    mboundView5 = new ClickHandler(this, 1);
    // Must run after both handlers exist, since the first pass, driven by bit 0x2, attaches them
    // to the buttons.
    invalidateAll();
  }

  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    if (sourceId != 1) {
        if (sourceId == 2) {
            DriverViewModel driverViewModel = this.driverViewModel;
            if (driverViewModel != null) {
                driverViewModel.navigator.close();
            }
        }
    } else {
        DriverViewModel driverViewModel = this.driverViewModel;
        if (driverViewModel != null) {
            // Eligible drivers go straight to the camera-permission step; otherwise
            // hasValidDocument is queried on the io scheduler, and its result or error is
            // delivered on the main thread to the two handlers.
            if (driverViewModel.repository.isEligible()) {
                driverViewModel.navigator.showCameraPermission();
            } else {
                Disposable disposable = SubscribersKt.subscribeBy(driverViewModel.repository.hasValidDocument()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),
                        new EligibilityErrorHandler(driverViewModel), new EligibilityResultHandler(driverViewModel));
                CompositeDisposable compositeDisposable = driverViewModel.compositeDisposable;
                // Keeping the subscription in the view model's composite means that clearing that
                // composite also disposes this pending check.
                compositeDisposable.add(disposable);
            }
        }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a change made during the rebind sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String driverViewModelRepresentativeFooterButtonTitle = null;
    String driverViewModelRepresentativeSkipButtonTitle = null;
    String driverViewModelRepresentativeItemsNeededText = null;
    String driverViewModelRepresentativeBoldNeedText = null;
    String driverViewModelRepresentativeDescriptionText = null;
    String driverViewModelRepresentativeTitleText = null;

    DriverViewModel driverViewModel = this.driverViewModel;
    BgcIntroRemote driverViewModelRepresentative = null;

    // Either bit re-reads all six strings. With no view model or no representative, each string
    // stays null, and null is what the text views are given.
    if ((dirtyFlags & 0x3L) != 0) {



                // read driverViewModel.representative
                driverViewModelRepresentative = (driverViewModel != null) ? driverViewModel.representative : null;


                if (driverViewModelRepresentative != null) {
                    // read driverViewModel.representative.footerButtonTitle
                    driverViewModelRepresentativeFooterButtonTitle = driverViewModelRepresentative.getFooter_button_title();
                    // read driverViewModel.representative.skipButtonTitle
                    driverViewModelRepresentativeSkipButtonTitle = driverViewModelRepresentative.getSkip_button_title();
                    // read driverViewModel.representative.itemsNeededText
                    driverViewModelRepresentativeItemsNeededText = driverViewModelRepresentative.getItems_needed_text();
                    // read driverViewModel.representative.boldNeedText
                    driverViewModelRepresentativeBoldNeedText = driverViewModelRepresentative.getBold_need_text();
                    // read driverViewModel.representative.descriptionText
                    driverViewModelRepresentativeDescriptionText = driverViewModelRepresentative.getDescription_text();
                    // read driverViewModel.representative.titleText
                    driverViewModelRepresentativeTitleText = driverViewModelRepresentative.getTitle_text();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindings.setTextIfChanged(this.descriptionText, driverViewModelRepresentativeDescriptionText);
        TextViewBindings.setTextIfChanged(this.skipButton, driverViewModelRepresentativeSkipButtonTitle);
        TextViewBindings.setTextIfChanged(this.itemsNeededText, driverViewModelRepresentativeItemsNeededText);
        TextViewBindings.setTextIfChanged(this.boldNeededText, driverViewModelRepresentativeBoldNeedText);
        TextViewBindings.setTextIfChanged(this.titleText, driverViewModelRepresentativeTitleText);
        TextViewBindings.setTextIfChanged(this.footerButton, driverViewModelRepresentativeFooterButtonTitle);
    }
    // Only a full invalidation (0x2) sets the click listeners, so setDriverViewModel alone (0x1)
    // leaves the listeners already attached untouched.
    if ((dirtyFlags & 0x2L) != 0) {

        this.skipButton.setOnClickListener(mboundView51);
        this.footerButton.setOnClickListener(mboundView5);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit has not yet been consumed by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Because 0x2 falls inside the 0x3 mask, every text and both
        // listeners are refreshed on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setDriverViewModel(DriverViewModel driverViewModel) {
    // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the new
    // model.
    this.driverViewModel = driverViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the base passes 0 to ViewDataBinding), so there is
    // never a change to record.
    return false;
  }

}
