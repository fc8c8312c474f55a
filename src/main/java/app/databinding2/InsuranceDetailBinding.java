/*
 * Binds an insurance detail layout and its included car item to an InsuranceViewModel. Five
 * observed sources (loading, the included binding, button enabled, summary text, checkbox state)
 * plus a replaced model and a full invalidate each own one bit in mDirtyFlags. executeBindings
 * snapshots those bits, reads only the matching values, and updates only the matching views.
 * Clicks on four views reach onItemClick through PositionClickListener instances keyed by
 * position, which call the model's navigator. The checkbox also writes its state back into the
 * model's live data, and work on the included car binding is forwarded on invalidate, rebind,
 * pending checks and lifecycle owner changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.InsuranceDatesRemote;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.binding2.CompoundButtonBindings;
import app.binding2.TextViewBindings;
import app.search2.PositionClickListener;
import item.CarItemBinding;
import app.evvitra.listing.InsuranceViewModel;

public final class InsuranceDetailBinding extends InsuranceBaseBinding implements PositionClickListener.ItemClickListener
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public final PositionClickListener mCallback3;
  public final PositionClickListener mCallback1;
  public final PositionClickListener mCallback4;
  public final PositionClickListener mCallback2;
  public final LinearLayout detailsLayout;
  public final TextView dateHeader;
  public final TextView certificationText;
  public final ProgressBar progressBar;
  public final TextView insuranceHeader;
  /**
   * Bits: 0x1 loading, 0x2 included car binding, 0x4 button enabled, 0x8 summary text, 0x10
   * checkbox checked, 0x20 view model replaced, 0x40 first bind. Bit 0x2 is in no mask in
   * executeBindings; the included binding is brought up to date by its own executePendingBindings
   * call.
   */
  public long mDirtyFlags = -1L;
  // Pushes the checkbox state back into the view model.
  public InverseBindingListener mCheckBoxListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      boolean checked = checkBox.isChecked();
      InsuranceViewModel model = viewModel;
      if (model != null)
      {
        MutableLiveData<Boolean> checkedLiveData = model.checkboxChecked;
        if (checkedLiveData != null) {
          // postValue hands the value to the main thread asynchronously; with no model or no live
          // data the click is not recorded.
          checkedLiveData.postValue(Boolean.valueOf(checked));
        }
      }
    }
  };
  
  public InsuranceDetailBinding(DataBindingComponent bindingComponent, View root)
  {
    // Fifteen slots: 0 to 12 are this layout's views, 13 holds the included car item binding and
    // 14 the dates icon, which gets no field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  
  // Views are looked up once and shared between the base class and this binding.
  private InsuranceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] arrayOfObject)
  {
    super(bindingComponent, root, (CarItemBinding)arrayOfObject[13], (CheckBox)arrayOfObject[9], (MaterialButton)arrayOfObject[12], (ConstraintLayout)arrayOfObject[2], (TextView)arrayOfObject[7], (ImageView)arrayOfObject[6], (TextView)arrayOfObject[4]);
    ViewDataBinding includedBinding = this.itemCarBinding;
    if (includedBinding != null) {
      // Linking the included binding to this one routes its rebind requests through this binding.
      includedBinding.mContainingBinding = this;
    }
    this.checkBox.setTag(null);
    this.button.setTag(null);
    this.container.setTag(null);
    this.textView.setTag(null);
    this.imageView.setTag(null);
    ((RelativeLayout)arrayOfObject[0]).setTag(null);
    ((LinearLayout)arrayOfObject[1]).setTag(null);
    this.certificationText = ((TextView)arrayOfObject[10]);
    this.certificationText.setTag(null);
    this.progressBar = ((ProgressBar)arrayOfObject[11]);
    this.progressBar.setTag(null);
    this.dateHeader = ((TextView)arrayOfObject[3]);
    this.dateHeader.setTag(null);
    this.insuranceHeader = ((TextView)arrayOfObject[5]);
    this.insuranceHeader.setTag(null);
    this.detailsLayout = ((LinearLayout)arrayOfObject[8]);
    this.detailsLayout.setTag(null);
    this.secondaryText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The numbers given here are the positions onItemClick switches on; executeBindings attaches
    // them to the container (1), image (2), text (3) and button (4).
    this.mCallback3 = new PositionClickListener(this, 3);
    this.mCallback1 = new PositionClickListener(this, 1);
    this.mCallback4 = new PositionClickListener(this, 4);
    this.mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }
  
  static
  {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Declares the item_car layout as included inside slot 1, the details LinearLayout, with its
    // binding stored in slot 13.
    sIncludes.setIncludes(1, new String[] { "item_car" }, new int[] { 13 }, new int[] { R.layout.item_car });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.datesIcon, 14);
  }
  
  @Override
  public final void onItemClick(int position, View realView)
  {
    InsuranceViewModel model;
    switch (position)
    {
      default: 
        return;
    case 3: 
      model = this.viewModel;
      if (model != null) {
        model.navigator.openHelpCenter();
      }
      return;
    case 1: 
      model = this.viewModel;
      if (model != null) {
        model.navigator.showRentalPeriod();
      }
      return;
    case 4: 
      model = this.viewModel;
      if (model != null) {
        model.navigator.showReviewBooking();
      }
      return;
    case 2: 
      model = this.viewModel;
      if (model != null) {
        model.navigator.openHelpCenter();
      }
      return;
    }
  }
  
  // Applies the dirty view model values to the views.
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    InsuranceViewModel model = this.viewModel;
    boolean showDetails = false;
    String certificationValue = null;
    String dateHeaderText = null;
    String insuranceHeaderText = null;
    String footerButtonText = null;
    String insuranceDetailText = null;
    Boolean loading = null;
    Boolean buttonEnabled = null;
    String summary = null;
    boolean checked = false;
    // 0x7D is every bit except 0x2, so a change reported only by the included binding skips all
    // reads here.
    if ((dirtyFlags & 0x7D) != 0L)
    {
      // showDetails and insuranceDates are plain fields, not observed, so they are re-read only
      // when the model is replaced or everything is invalidated. Changing them on the same model
      // does not update the views by itself.
      if ((dirtyFlags & 0x60) != 0L)
      {
        InsuranceDatesRemote insuranceDates = null;
        if (model != null)
        {
          showDetails = model.showDetails;
          insuranceDates = model.insuranceDates;
        }
        if (insuranceDates != null)
        {
          dateHeaderText = insuranceDates.getDate_header();
          insuranceHeaderText = insuranceDates.getInsurance_header();
          footerButtonText = insuranceDates.getFooter_button_text();
          insuranceDetailText = insuranceDates.getInsurance_detail();
          certificationValue = insuranceDates.getCertification_text();
        }
      }
      if ((dirtyFlags & 0x61) != 0L)
      {
        LiveData loadingData = null;
        if (model != null) {
          loadingData = model.loading;
        }
        // Each updateLiveDataRegistration call uses the same slot number that onFieldChange maps
        // back to this value's dirty bit.
        updateLiveDataRegistration(0, loadingData);
        if (loadingData != null) {
          loading = (Boolean)loadingData.getValue();
        }
      }
      if ((dirtyFlags & 0x64) != 0L)
      {
        LiveData enabledData = null;
        if (model != null) {
          enabledData = model.buttonEnabled;
        }
        updateLiveDataRegistration(2, enabledData);
        if (enabledData != null) {
          buttonEnabled = (Boolean)enabledData.getValue();
        }
      }
      if ((dirtyFlags & 0x68) != 0L)
      {
        LiveData summaryData = null;
        if (model != null) {
          summaryData = model.summaryText;
        }
        updateLiveDataRegistration(3, summaryData);
        if (summaryData != null) {
          summary = (String)summaryData.getValue();
        }
      }
      if ((dirtyFlags & 0x70) != 0L)
      {
        LiveData checkedData = null;
        if (model != null) {
          checkedData = model.checkboxChecked;
        }
        updateLiveDataRegistration(4, checkedData);
        // safeUnbox turns a null value or missing live data into false, so the checkbox shows
        // unchecked.
        checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean)checkedData.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x70) != 0L)
    {
      CompoundButtonBindings.setCheckedIfChanged(this.checkBox, checked);
    }
    // Listeners are attached only on the first bind (0x40), because invalidateAll is the only
    // place that sets that bit.
    if ((dirtyFlags & 0x40) != 0L)
    {
      CompoundButtonBindings.bindOnCheckedChanged(this.checkBox, this.mCheckBoxListener);
      this.button.setOnClickListener(this.mCallback4);
      this.container.setOnClickListener(this.mCallback1);
      this.textView.setOnClickListener(this.mCallback3);
      this.imageView.setOnClickListener(this.mCallback2);
    }
    if ((dirtyFlags & 0x60) != 0L)
    {
      TextViewBindings.setTextIfChanged(this.button, footerButtonText);
      TextViewBindings.setTextIfChanged(this.textView, insuranceDetailText);
      TextViewBindings.setTextIfChanged(this.certificationText, certificationValue);
      TextViewBindings.setTextIfChanged(this.dateHeader, dateHeaderText);
      TextViewBindings.setTextIfChanged(this.insuranceHeader, insuranceHeaderText);
      
      // With no model or dates, showDetails stays false and the texts are set to null.
      BindingAdapters.bindVisible(this.detailsLayout, showDetails);
    }
    if ((dirtyFlags & 0x64) != 0L) {
      BindingAdapters.bindEnabled(this.button, buttonEnabled);
    }
    if ((dirtyFlags & 0x61) != 0L) {
      BindingAdapters.bindVisible(this.progressBar, loading);
    }
    if ((dirtyFlags & 0x68) != 0L) {
      TextViewBindings.setTextIfChanged(this.secondaryText, summary);
    }
    // Runs on every pass, so the included car item applies its own pending changes whenever this
    // binding rebinds.
    this.itemCarBinding.executePendingBindings();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding counts too, even when this binding's own flags are
    // clear.
    if (this.itemCarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 0x40 lies inside every mask in executeBindings, so overwriting the flags still forces
      // every read and every view update.
      this.mDirtyFlags = 64L;
    }
    this.itemCarBinding.invalidateAll();
    requestRebind();
  }
  
  // Marks the matching dirty flag when an observed field changes.
  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId)
  {
    boolean changed = false;
    switch (localFieldId)
    {
      default:
        return false;
    case 0:
      {
        MutableLiveData liveData = (MutableLiveData)observable;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 0x1;
            changed = true;
          }
        }
        return changed;
      }
    case 1:
      {
        // Slot 1 is the included car binding; a change there sets only 0x2, which executeBindings
        // reads no value for.
        CarItemBinding binding = (CarItemBinding)observable;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 0x2;
            changed = true;
          }
        }
        return changed;
      }
    case 2:
      {
        LiveData liveData = (LiveData)observable;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 0x4;
            changed = true;
          }
        }
        return changed;
      }
    case 3:
      {
        LiveData liveData = (LiveData)observable;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 0x8;
            changed = true;
          }
        }
        return changed;
      }
    case 4:
      {
        MutableLiveData liveData = (MutableLiveData)observable;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 0x10;
            changed = true;
          }
        }
        return changed;
      }
    }
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding's live data observers follow the same lifecycle as this
    // binding's.
    this.itemCarBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final void setViewModel(InsuranceViewModel model)
  {
    this.viewModel = model;
    synchronized (this)
    {
      // Bit 0x20 makes the next pass re-read every model value, since it lies in every data mask.
      this.mDirtyFlags |= 0x20;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
}
