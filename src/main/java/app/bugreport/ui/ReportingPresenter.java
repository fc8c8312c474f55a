/*
 * Presenter for the reporting screen that turns action codes and the stored report type into calls
 * on its view j_2. It also sets branding from the white-labeling feature state. From construction
 * until onDestroy it holds a subscription to the Instabug state bus, whose events go to a
 * ReportingStateObserver sharing the same view. Report data comes from e_2.h().a, and each public
 * method returns early when the view reference or its target is gone.
 */
package app.bugreport.ui;

import android.net.Uri;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.InstabugStateEventBus;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.model.Attachment;

import gu.j_2;
import io.reactivex.disposables.CompositeDisposable;
import app.actions.e_2;
import io.reactivex.internal.functions.Functions;

public final class ReportingPresenter extends BasePresenter<j_2> {

    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public ReportingPresenter(j_2 myView) {
        super(myView);

        // Only onNext is handled here. Errors go to the library's missing-error handler, and
        // completion does nothing.
        subscriptions.add(
                InstabugStateEventBus.getInstance()
                        .getEventObservable()
                        .D(new ReportingStateObserver(myView),
                                Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION
                        ));
    }

    /**
     * Handles the given action code.
     *
     * @param action integer defining action
     */
    public void handleAction(int action) {
        if (view == null) return;
        j_2 currentView = view.get();
        if (currentView == null) return;
        // Codes not listed below are ignored.
        switch (action) {
            case 161:
                currentView.E();
                break;

            case 162:
                currentView.o();
                break;

            case 167:
                currentView.k();
                break;

            case 163:
                // Code 163 switches the report to ask-a-question. It returns before refreshing
                // branding if no report exists. It adds the stored screenshot path as the main
                // screenshot only when a.g() is false.
                if (e_2.h().a == null)
                    return;
                e_2.h().a.c = "ask a question";

                String screenshotPath = e_2.h().a.l;

                if (!e_2.h().a.g() && screenshotPath != null) {
                    e_2.h().a.a(Uri.parse(screenshotPath), Attachment.Type.MAIN_SCREENSHOT, false);
                }

                if (view != null) {
                    j_2 askView = view.get();
                    if (askView != null) {
                        askView.D();
                    }
                }
                refreshBranding();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the observer from calling the view after the screen is destroyed.
        if (subscriptions != null && !subscriptions.isDisposed())
            subscriptions.dispose();
    }

    public void refreshBranding() {
        if (view == null) return;
        j_2 currentView = view.get();
        if (currentView == null) return;
        // Any state other than ENABLED passes true; only ENABLED passes false.
        if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) != Feature.State.ENABLED) {

            currentView.b(true);
        } else {

            currentView.b(false);
        }
    }

    public void selectReportType() {
        if (view == null) return;
        j_2 currentView = view.get();
        if (currentView == null) return;
        if (e_2.h().a == null)
            return;

        // The stored type string picks the view method. "not-available" and any other value leave
        // the view unchanged.
        switch (e_2.h().a.c) {
            case "bug":
                currentView.v();
                break;

            case "feedback":
                currentView.f();
                break;

            case "ask a question":
                currentView.D();
                break;

            case "not-available":

                break;
        }
    }

}
