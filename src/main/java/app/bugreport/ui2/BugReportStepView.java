/*
 * Contract through which a presenter hides or shows a report page by integer index.
 */
package app.bugreport.ui2;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface BugReportStepView extends BaseContract.View<Fragment> {
    void hidePage(int i);

    void showPage(int i);
}
