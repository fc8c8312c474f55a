package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of a profile tab row (profile_row): an icon and a title, clickable. */
public abstract class ProfileRowBinding extends ViewDataBinding {
  public final ImageView rowIcon;

  public final TextView rowTitle;

  public String mTitle;

  public Drawable mIcon;

  public Boolean mVisible;

  public View.OnClickListener mOnClick;

  public ProfileRowBinding(Object _bindingComponent, View _root, ImageView rowIcon, TextView rowTitle) {
    super(_bindingComponent, _root, 0);
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  public abstract void setTitle(String title);

  public abstract void setIcon(Drawable icon);

  /** A null value shows the row. */
  public abstract void setVisible(Boolean visible);

  public abstract void setOnClick(View.OnClickListener onClick);

  /** The same click listener, under the name the profile fragment uses. */
  public void setClickListener(View.OnClickListener onClick) {
    setOnClick(onClick);
  }
}
