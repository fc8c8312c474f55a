/*
 * Fragment-backed view contract for a dialog that can show its items, show a loading state, or be
 * dismissed.
 */
package app.dialog;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface DialogView extends BaseContract.View<Fragment> {
  void showItems();
  void showLoading();
  void dismiss();
}
