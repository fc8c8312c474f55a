/*
 * Runnable that shows the thanks dialog on the host activity when settings are ready, and
 * otherwise finishes the activity.
 */
package app.bugreport.ui2;

import android.os.Bundle;

import bugreport.settings.CacheManager2;

import bugreport.settings.SettingsHolder;

import com.instabug.bug.view.ThanksFragment;

import com.instabug.bug.view.reporting.BugReportActivity;

import java.util.Objects;

public final class ShowThanksRunnable implements Runnable {
    public final BugReportActivity host;

    public ShowThanksRunnable(BugReportActivity bugReportActivity) {
        this.host = bugReportActivity;
    }

    @Override
    public final void run() {
        // Throws NullPointerException if the cache singleton is absent, before the settings are
        // read.
        Objects.requireNonNull(CacheManager2.getInstance());
        if (SettingsHolder.getInstance().ready) {
            ThanksFragment thanksFragment = new ThanksFragment();
            thanksFragment.setArguments(new Bundle());
            // With no fragment manager the dialog is skipped and the activity stays open.
            if (this.host.getFragmentManager() != null) {
                thanksFragment.show(this.host.getFragmentManager(), "Instabug-Thanks-Fragment");
            }
        } else {
            this.host.finishActivity();
        }
    }
}
