/*
 * Binds the activity_home layout's views by id and keeps one dirty flag. The layout has no
 * variables, so a rebind only clears the flag, and the three view fields are set once in the
 * constructor.
 */
package homebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.uikit.main.HcToolbar;

/**
 * Binding for activity_home: the toolbar, the tab container and the bottom navigation, found by id;
 * the layout binds no variables.
 */
public class ActivityHomeBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
    // layout, which has no id entry here.
    sViewsWithIds.put(R.id.home_toolbar, 1);
    sViewsWithIds.put(R.id.home_container, 2);
    sViewsWithIds.put(R.id.home_bottom_nav, 3);
  }

  public final HcToolbar homeToolbar;
  public final FrameLayout homeContainer;
  public final BottomNavigationView homeBottomNav;
  private long mDirtyFlags = -1L;

  public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
    // The 4 is the array size: the root in slot 0 plus the three id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.homeToolbar = (HcToolbar) bindings[1];
    this.homeContainer = (FrameLayout) bindings[2];
    this.homeBottomNav = (BottomNavigationView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Starts with the flag set, so a first rebind is requested at once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is all the dirty state needed, because no variable or observable field is
      // tracked.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
