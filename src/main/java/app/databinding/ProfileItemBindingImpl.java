/*
 * Binds one profile row's title, icon, visibility and click listener. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings clears the bits and
 * reapplies only the properties whose bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;

import com.lanletor.hyrecarandroid.R;

/** The profile_row binding: title, icon, visibility and click of one row of the profile tab. */
public class ProfileItemBindingImpl extends ProfileRowBinding {
  /**
   * Bits: 0x1 title, 0x2 icon, 0x4 visibility, 0x8 click, 0x10 full rebind; it starts at -1 until
   * invalidateAll sets it.
   */
  public long dirtyFlags = -1L;

  public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.rowIcon.setTag(null);
    this.rowTitle.setTag(null);
    // Tags the root view with this binding so the binding can be looked up from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the base passes a count of 0, so there is never
    // anything to react to.
    return false;
  }

  @Override
  public void setTitle(String title) {
    this.mTitle = title;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setIcon(Drawable icon) {
    this.mIcon = icon;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setVisible(Boolean visible) {
    this.mVisible = visible;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setOnClick(View.OnClickListener onClick) {
    this.mOnClick = onClick;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // Each mask pairs one property bit with 0x10, for example 0x11 for the title, so a full rebind
    // applies every property.
    if ((flags & 0x11L) != 0) {
      TextViewBindings.setTextIfChanged(rowTitle, mTitle);
    }
    if ((flags & 0x12L) != 0) {
      rowIcon.setImageDrawable(mIcon);
    }
    if ((flags & 0x14L) != 0) {
      // Only an explicit false hides the row, using GONE; null and true both show it.
      mRoot.setVisibility(mVisible == null || mVisible ? View.VISIBLE : View.GONE);
    }
    if ((flags & 0x18L) != 0) {
      mRoot.setOnClickListener(mOnClick);
    }
  }
}
