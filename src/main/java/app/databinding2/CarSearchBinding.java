/*
 * Binds a search layout to a SearchViewModel: a progress bar follows the model's loading live
 * data, the input layout's hint follows its placeholder live data, and the search input gets a
 * SearchTextWatcher that reports to this binding as its SearchHost. Setters and live data
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers the observers in slots 0 and 1, and updates only
 * the views whose bits were set. All views come from one mapBindings pass over six slots, which
 * the base class and this class share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import app.search2.SearchTextWatcher;
import app.search2.SearchTextWatcher.SearchHost;
import com.welvolin.search.SearchViewModel;

public final class CarSearchBinding extends SearchLayoutBinding implements SearchHost
{
  /**
   * Maps view ids to slots in the mapBindings array for views located by id; the static block
   * fills it with the toolbar at slot 4 and the list at slot 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ProgressBar progressBar;
  /**
   * Created once in the constructor with this binding as host, and attached to the search input on
   * the first bind only.
   */
  public final SearchTextWatcher mCallback;
  /**
   * Starts with all bits set. The constructor's call to invalidateAll() then narrows it to 0x8. Bits: 0x1
   * loading changed, 0x2 hint changed, 0x4 view model replaced, 0x8 first bind.
   */
  public long mDirtyFlags = -1L;
  
  public CarSearchBinding(DataBindingComponent bindingComponent, View root)
  {
    // Six slots are requested, so the array indices 0 to 5 read by the private constructor are all
    // valid.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  
  // Views are looked up once and shared between the base class and this binding.
  private CarSearchBinding(DataBindingComponent bindingComponent, View root, Object[] arrayOfObject)
  {
    super(bindingComponent, root, (RecyclerView)arrayOfObject[5], (TextInputEditText)arrayOfObject[2], (View)arrayOfObject[4],
        (TextInputLayout)arrayOfObject[1]);
    this.searchInput.setTag(null);
    ((RelativeLayout)arrayOfObject[0]).setTag(null);
    this.progressBar = ((ProgressBar)arrayOfObject[3]);
    this.progressBar.setTag(null);
    this.searchInputLayout.setTag(null);
    // Lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    this.mCallback = new SearchTextWatcher(this);
    // Sets the first-bind bit 0x8 and schedules a rebind, so the first executeBindings attaches
    // the watcher and reads both live data values.
    invalidateAll();
  }
  
  static
  {
    sViewsWithIds.put(R.id.includeToolbar, 4);
    sViewsWithIds.put(R.id.carRV, 5);
  }
  
  // Applies the dirty view model values to the views.
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Flags are copied and reset in one locked step, so a change flagged while views are updated
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SearchViewModel viewModel = this.mViewModel;
    String hint = null;
    Boolean loading = null;
    if ((0xf & dirtyFlags) != 0L)
    {
      // Mask 0xd is loading, view model and first bind. For example, a new view model sets 0x4,
      // and 0x4 & 0xd and 0x4 & 0xe are both nonzero, so loading and hint are re-read; a loading
      // change alone sets 0x1, which matches only here.
      if ((dirtyFlags & 0xd) != 0L)
      {
        LiveData loadingData = null;
        if (viewModel != null) {
          loadingData = viewModel.isLoading();
        }
        // Moves the slot 0 observer onto the current live data; with no view model the
        // registration is dropped, and loading stays null.
        updateLiveDataRegistration(0, loadingData);
        if (loadingData != null) {
          loading = (Boolean)loadingData.getValue();
        }
      }
      if ((dirtyFlags & 0xe) != 0L)
      {
        LiveData hintData = null;
        if (viewModel != null) {
          hintData = viewModel.getPlaceholder();
        }
        updateLiveDataRegistration(1, hintData);
        if (hintData != null) {
          hint = (String)hintData.getValue();
        }
      }
    }
    // Only on the first bind, so the same watcher is not attached again on later updates.
    if ((dirtyFlags & 0x8) != 0L) {
      TextViewBindings.bindTextWatcher(this.searchInput, this.mCallback, null);
    }
    if ((dirtyFlags & 0xd) != 0L) {
      BindingAdapters.bindVisible(this.progressBar, loading);
    }
    if ((dirtyFlags & 0xe) != 0L) {
      this.searchInputLayout.setHint(hint);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites rather than ORs, which loses nothing because 0x8 falls inside both 0xd and 0xe
      // and so forces every update.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  // Marks the matching dirty flag when an observed live data changes.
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
        // Only field id 0 marks the flag; any other id returns false and causes no rebind.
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
        MutableLiveData liveData = (MutableLiveData)observable;
        if (fieldId == 0) {
          synchronized (this)
          {
            this.mDirtyFlags |= 0x2;
            changed = true;
          }
        }
        return changed;
      }
    }
  }
  
  @Override
  public final void setViewModel(SearchViewModel variable)
  {
    // The field is written outside the lock; only the dirty bit is set under it.
    this.mViewModel = variable;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
}
