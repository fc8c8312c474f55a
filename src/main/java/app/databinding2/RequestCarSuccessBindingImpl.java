/*
 * Binds a BookingViewModel into a scrolling screen. Four texts come from the model's
 * requestCarSuccess object, while the subtitle, the price, the breakdown list and two visibilities
 * come from five observed LiveData values. Each source has its own dirty bit: LiveData slots 0 to
 * 4 use bits 0x1 to 0x10, the view model uses 0x20 and a full invalidate uses 0x40. onFieldChange
 * and setViewModel set these bits, and executeBindings recomputes and writes only what the set
 * bits cover. A tap on the rental state title reaches the view model's click handler through
 * onItemClick.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextViewBindings;
import booking.BookingViewModel;
import app.search2.PositionClickListener;
import com.lanletor.coremodule.db.RequestCarSuccessRemote;
import com.lanletor.hyrecarandroid.R;
import adapters.BindingAdapters;

import java.util.List;

public final class RequestCarSuccessBindingImpl extends RecyclerListBinding implements PositionClickListener.ItemClickListener {
  public long mDirtyFlags = -1L;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
  public final TextView whatsNextText;
  public final TextView rentalStateTitleText;
  public final TextView similarCarsTitleText;
  public final LinearLayout similarCarsSection;
  /**
   * Built once in the constructor with this binding as its listener and source id 1; it is
   * attached to the rental state title only on a full rebind.
   */
  public final PositionClickListener mCallback321;

  public RequestCarSuccessBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // No id map is given, so all nine views, in slots 0 to 8, are found through their layout tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private RequestCarSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (RecyclerView) bindings[8]);
    ((ScrollView) bindings[0]).setTag(null);
    this.titleText = ((TextView) bindings[1]);
    this.titleText.setTag(null);
    this.subtitleText = ((TextView) bindings[2]);
    this.subtitleText.setTag(null);
    this.priceText = ((TextView) bindings[3]);
    this.priceText.setTag(null);
    this.whatsNextText = ((TextView) bindings[4]);
    this.whatsNextText.setTag(null);
    this.rentalStateTitleText = ((TextView) bindings[5]);
    this.rentalStateTitleText.setTag(null);
    this.similarCarsTitleText = ((TextView) bindings[6]);
    this.similarCarsTitleText.setTag(null);
    this.similarCarsSection = ((LinearLayout) bindings[7]);
    this.similarCarsSection.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Assigned before invalidateAll so that the scheduled first rebind, which sees bit 0x40, has a
    // listener to attach.
    this.mCallback321 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View view)
  {
    // The view model is read at tap time, so a tap while it is null does nothing. sourceId and
    // view are not used, because the binding creates only this one callback.
    BookingViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.clickHandler.onRentalStateTitleClicked();
    }
  }

  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The bits are copied and cleared under the lock, then used outside it. A change that
      // arrives during binding sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    BookingViewModel viewModel = this.viewModel;
    Boolean similarCarsSectionVisible;
    Boolean similarCarsTextVisible;
    String price;
    String subtitle;
    boolean hasBreakdowns;
    String whatsNext;
    String similarCarsTitle;
    String title;
    String rentalStateTitle;
    // 0x7F covers all seven bits. With none set, every value stays null or false and no view is
    // touched below, because each write has its own mask test.
    if ((dirtyFlags & 0x7FL) != 0L)
    {
      requestCarSuccessTexts:
      {
        // These texts come from a plain field, not from a LiveData, so they are reread only on bit
        // 0x20 (a new view model) or 0x40 (a full rebind). Changing requestCarSuccess alone does
        // not refresh them.
        if ((dirtyFlags & 0x60L) != 0L)
        {
          RequestCarSuccessRemote requestCarSuccess;
          if (viewModel != null) {
            requestCarSuccess = viewModel.requestCarSuccess;
          } else {
            requestCarSuccess = null;
          }
          if (requestCarSuccess != null)
          {
            whatsNext = requestCarSuccess.getWhats_next();
            rentalStateTitle = requestCarSuccess.getRental_state_title();
            similarCarsTitle = requestCarSuccess.getSimilar_cars_title();
            title = requestCarSuccess.getTitle();
            break requestCarSuccessTexts;
          }
        }
        title = null;
        whatsNext = null;
        rentalStateTitle = null;
        similarCarsTitle = null;
      }
      // 0x61 is this LiveData's bit 0x1 plus 0x60, so the value is reread when it changes, when
      // the view model is replaced, and on a full rebind. The masks 0x62, 0x64, 0x68 and 0x70
      // follow the same pattern.
      if ((dirtyFlags & 0x61L) != 0L)
      {
        LiveData sectionVisibleLive;
        if (viewModel != null) {
          sectionVisibleLive = viewModel.similarCarsSectionVisible;
        } else {
          sectionVisibleLive = null;
        }
        // Registers an observer on this LiveData in local slot 0, replacing whatever was
        // registered there before; with null, the slot is left without an observer. A later change
        // to the value calls onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, sectionVisibleLive);
        if (sectionVisibleLive != null) {
          similarCarsSectionVisible = (Boolean) sectionVisibleLive.getValue();
        } else {
          similarCarsSectionVisible = null;
        }
      }
      else
      {
        similarCarsSectionVisible = null;
      }
      if ((dirtyFlags & 0x62L) != 0L)
      {
        LiveData textVisibleLive;
        if (viewModel != null) {
          textVisibleLive = viewModel.similarCarsTextVisible;
        } else {
          textVisibleLive = null;
        }
        updateLiveDataRegistration(1, textVisibleLive);
        if (textVisibleLive != null) {
          similarCarsTextVisible = (Boolean) textVisibleLive.getValue();
        } else {
          similarCarsTextVisible = null;
        }
      }
      else
      {
        similarCarsTextVisible = null;
      }
      if ((dirtyFlags & 0x64L) != 0L)
      {
        LiveData priceLive;
        if (viewModel != null) {
          priceLive = viewModel.priceLive;
        } else {
          priceLive = null;
        }
        updateLiveDataRegistration(2, priceLive);
        if (priceLive != null) {
          price = (String) priceLive.getValue();
        } else {
          price = null;
        }
      }
      else
      {
        price = null;
      }
      if ((dirtyFlags & 0x68L) != 0L)
      {
        LiveData breakdownsLive;
        if (viewModel != null) {
          breakdownsLive = viewModel.breakdownsLive;
        } else {
          breakdownsLive = null;
        }
        updateLiveDataRegistration(3, breakdownsLive);
        List breakdowns;
        if (breakdownsLive != null) {
          breakdowns = (List) breakdownsLive.getValue();
        } else {
          breakdowns = null;
        }
        // True only for a non-null, non-empty list: null gives false, an empty list gives false,
        // and a list with one entry gives true.
        hasBreakdowns = !(breakdowns != null ? breakdowns.isEmpty() : true);
      }
      else
      {
        hasBreakdowns = false;
      }
      if ((dirtyFlags & 0x70L) != 0L)
      {
        LiveData subtitleLive;
        if (viewModel != null) {
          subtitleLive = viewModel.subtitleLive;
        } else {
          subtitleLive = null;
        }
        updateLiveDataRegistration(4, subtitleLive);
        if (subtitleLive != null) {
          subtitle = (String) subtitleLive.getValue();
        } else {
          subtitle = null;
        }
      }
      else
      {
        subtitle = null;
      }
    }
    else
    {
      whatsNext = null;
      rentalStateTitle = null;
      similarCarsTitle = null;
      subtitle = null;
      title = null;
      similarCarsSectionVisible = null;
      similarCarsTextVisible = null;
      price = null;
      hasBreakdowns = false;
    }
    if ((dirtyFlags & 0x60L) != 0L)
    {
      TextViewBindings.setTextIfChanged(this.titleText, title);
      TextViewBindings.setTextIfChanged(this.whatsNextText, whatsNext);
      TextViewBindings.setTextIfChanged(this.rentalStateTitleText, rentalStateTitle);
      TextViewBindings.setTextIfChanged(this.similarCarsTitleText, similarCarsTitle);
    }
    if ((dirtyFlags & 0x70L) != 0L) {
      TextViewBindings.setTextIfChanged(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      TextViewBindings.setTextIfChanged(this.priceText, price);
    }
    // Only a full rebind attaches the listener; the callback never changes, so reattaching it on
    // view-model or LiveData changes would add nothing.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.rentalStateTitleText.setOnClickListener(this.mCallback321);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      BindingAdapters.setVisible(this.similarCarsTitleText, similarCarsTextVisible);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      BindingAdapters.setVisible(this.similarCarsSection, similarCarsSectionVisible);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      // The RecyclerView's visibility follows hasBreakdowns; the items it shows are not set by
      // this binding.
      BindingAdapters.setVisible(this.recyclerView, hasBreakdowns);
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
      // 64 is 0x40: a full-rebind request with no data bits, after which requestRebind() schedules d().
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Each observed LiveData slot n sets bit 1 << n, so slot 4 sets 0x10 and slot 0 sets 0x1. Only
    // fieldId 0, a change to the whole value, is recorded. A true return makes the base class
    // schedule the rebind, so this method only records the bit.
    switch (localFieldId)
    {
    case 4:
    {
      MutableLiveData subtitleLive = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 0x10L;
          changed = true;
        }
      }
      return changed;
    }
    case 3:
    {
      MutableLiveData breakdownsLive = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 8L;
          changed = true;
        }
      }
      return changed;
    }
    case 2:
    {
      LiveData priceLive = (LiveData) object;
      if (fieldId == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 4L;
          changed = true;
        }
      }
      return changed;
    }
    case 1:
    {
      MutableLiveData textVisibleLive = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    case 0:
    {
      MutableLiveData sectionVisibleLive = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this)
        {
          this.mDirtyFlags |= 1L;
          changed = true;
        }
      }
      return changed;
    }
    default:
      return false;
    }
  }

  @Override
  public final void setViewModel(BookingViewModel viewModel)
  {
    // The field is assigned before bit 0x20 is set, so the rebind that the flag leads to reads the
    // new view model.
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20L;
    }
    // Notifies listeners of the viewModel property, then requestRebind() schedules the rebind.
    notifyPropertyChanged(10);
    requestRebind();
  }
}
