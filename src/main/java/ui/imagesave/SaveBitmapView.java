/*
 * Fragment-backed view contract that shows progress while saving and finishes afterwards.
 */
package ui.imagesave;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface SaveBitmapView extends BaseContract.View<Fragment> {

    void finish();

    void showProgress();

}
