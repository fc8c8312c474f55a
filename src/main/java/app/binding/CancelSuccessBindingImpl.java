/*
 * Binds CancelSuccessViewModel.successResult to the cancel-success layout. A change to the
 * LiveData, the view model or the whole binding sets a dirty bit and requests a rebind.
 * executeBindings then reads the CancelRentalSuccess value and writes its subtitle, large title
 * and footer button title into the views. Every flag update happens under the instance lock, so
 * observer updates and the binding pass do not interleave.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.welvolin.rentals.cancel.model.CancelRentalSuccess;
import com.lanletor.hyrecarandroid.R;

import rental.cancel.ui.CancelSuccessViewModel;
import app.binding2.TextViewBindings;

public final class CancelSuccessBindingImpl extends AbstractCancelSuccessBinding {
  /**
   * Maps the detail text view's id to slot 4, so mapBindings places it in the five-slot array that
   * the private constructor unpacks.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.detailText, 4);
  }

  /**
   * Bit 0x1 marks a successResult change, 0x2 a new view model and 0x4 a full invalidation; zero
   * means nothing is pending.
   */
  public long dirtyFlags;

  public CancelSuccessBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, viewIdMap));
  }

  private CancelSuccessBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root,
        (TextView) _bindings[4], (TextView) _bindings[2], (TextView) _bindings[1],
        (MaterialButton) _bindings[3]);
    // Sets every bit first; invalidateAll below narrows this to 0x4, which still falls inside the
    // 0x7 mask, so the first pass binds everything.
    dirtyFlags = -1L;
    ((LinearLayout) _bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.footerButton.setTag(null);
    // Stores this binding on the root view under the dataBinding id so it can be looked up from
    // the view.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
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
        dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmSuccessResult((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmSuccessResult(MutableLiveData VmSuccessResult,
      int fieldId) {
    // Only field id 0, the LiveData value itself, marks the binding dirty; returning true asks the
    // base class for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the flags under the lock, so changes arriving during this pass set fresh
    // bits for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String vmSuccessResultGetSubtitleText = null;
    java.lang.String vmSuccessResultGetFooterButtonTitle = null;
    java.lang.String vmSuccessResultGetLargeTitle = null;
    LiveData vmSuccessResult = null;
    com.welvolin.rentals.cancel.model.CancelRentalSuccess vmSuccessResultGet = null;
    CancelSuccessViewModel vm = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.successResult
                    vmSuccessResult = vm.successResult;
                }
                // Runs even when vmSuccessResult is null, which drops the observer on a previous
                // LiveData after the view model is cleared or replaced.
                updateLiveDataRegistration(0, vmSuccessResult);

                if (vmSuccessResult != null) {
                    // read vm.successResult.getValue()
                    vmSuccessResultGet = (CancelRentalSuccess) vmSuccessResult.getValue();
                }

                // A null value leaves all three strings null, and those nulls are still written to
                // the views below.
                if (vmSuccessResultGet != null) {
                    // read vm.successResult.getValue().getSubtitleText()
                    vmSuccessResultGetSubtitleText = vmSuccessResultGet.getSubtitleText();
                    // read vm.successResult.getValue().getFooterButtonTitle()
                    vmSuccessResultGetFooterButtonTitle = vmSuccessResultGet.getFooterButtonTitle();
                    // read vm.successResult.getValue().getLargeTitle()
                    vmSuccessResultGetLargeTitle = vmSuccessResultGet.getLargeTitle();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindings.setTextIfChanged(this.subtitleText, vmSuccessResultGetSubtitleText);
        TextViewBindings.setTextIfChanged(this.titleText, vmSuccessResultGetLargeTitle);
        TextViewBindings.setTextIfChanged(this.footerButton, vmSuccessResultGetFooterButtonTitle);
    }
  }

  @Override
  public final void setViewModel(CancelSuccessViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

}
