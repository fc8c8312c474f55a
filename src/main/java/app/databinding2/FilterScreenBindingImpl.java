/*
 * Concrete binding for the filter screen: it finds thirty views by id, passes them to the abstract
 * base in that constructor's argument order, and registers itself on the root view. No data
 * expressions are bound, so executeBindings only clears the dirty flag and onFieldChange never
 * reports a change. The flag still drives the rebind cycle: construction calls invalidateAll,
 * which sets a bit and asks for a rebind, and the later executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.apptik.widget.MultiSlider;

public final class FilterScreenBindingImpl extends FilterScreenBinding {
  /**
   * Ids map to slots 1 through 30 of the array from mapBindings, and slot 0 is the top
   * LinearLayout found through its layout tag. A new view needs its own unused slot and a larger
   * count in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.closeBtn, 1);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.applyBtn, 2);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.screen_title, 3);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.sortByTitle, 4);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.sortsRV, 5);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.resetBtn, 6);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.costTV, 7);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.costSlider, 8);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.distanceTV, 9);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.distanceSlider, 10);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.dailyMilesTV, 11);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.dailyMilesSlider, 12);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.fuelTypeTitle, 13);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.fuelTypeRadioGroup, 14);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.fuelTypeAny, 15);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.fuelTypeElectric, 16);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.fuelTypeGas, 17);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.vehicleTierTitle, 18);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.vehicleTierRadioGroup, 19);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.vehicleTierAny, 20);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.vehicleTierRegular, 21);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.vehicleTierSelect, 22);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.advancedTitle, 23);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.advFilterYear, 24);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.selectedYears, 25);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.advFilterMake, 26);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.selectedMakes, 27);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.advFilterModel, 28);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.selectedModels, 29);
    sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.filterProgress, 30);
  }
  
  public FilterScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 31 is the array size: 30 mapped ids plus the top-level slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
  }
  
  private FilterScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the base constructor's alphabetical parameters. For example,
    // applyBtn is stored under slot 2, and bindings[2] is the fifth argument, so it lands in
    // applyButton; closeBtn's slot 1 goes sixth, into closeButton.
    super(bindingComponent, root, (LinearLayout)bindings[26], (LinearLayout)bindings[28], (LinearLayout)bindings[24], (TextView)bindings[23], (TextView)bindings[2], (ImageView)bindings[1], (MultiSlider)bindings[8], (TextView)bindings[7], (MultiSlider)bindings[12], (TextView)bindings[11], (MultiSlider)bindings[10], (TextView)bindings[9], (FrameLayout)bindings[30], (AppCompatRadioButton)bindings[15], (AppCompatRadioButton)bindings[16], (AppCompatRadioButton)bindings[17], (RadioGroup)bindings[14], (TextView)bindings[13], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[27], (TextView)bindings[29], (TextView)bindings[25], (TextView)bindings[4], (RecyclerView)bindings[5], (AppCompatRadioButton)bindings[20], (RadioGroup)bindings[19], (AppCompatRadioButton)bindings[21], (AppCompatRadioButton)bindings[22], (TextView)bindings[18]);
    ((LinearLayout)bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding on the root view return this binding.
    root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a rebind only marks the binding clean; hasPendingBindings then
      // returns false until invalidateAll sets the flag again.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is ever registered here, so there is no change to record.
    return false;
  }
}
