/*
 * Presenter for the report step view whose clearSelections resets the name of every cached file
 * type item to null.
 */
package app.bugreport.ui2;

import app.items.TextItem;

import bugreport.settings.CacheManager2;

import com.instabug.library.core.ui.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReportListPresenter extends BasePresenter<BugReportStepView> {
    public ReportListPresenter(BugReportStepView bugReportStepView) {
        super(bugReportStepView);
    }

    public final void clearSelections() {
        // The cached list is cast to ArrayList, so getFileTypes must return one or the cast
        // throws.
        Iterator it = ((ArrayList) CacheManager2.getInstance().getFileTypes()).iterator();
        while (it.hasNext()) {
            ((TextItem) it.next()).name = null;
        }
    }
}
