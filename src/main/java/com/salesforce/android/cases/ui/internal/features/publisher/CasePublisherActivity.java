/*
 * Hosts the case publisher screen: after setting its layout and instrumenting itself, it keeps the
 * publisher view in a public field and hands create, save-state and finish to a
 * CasePublisherController. Destroy and back presses go to the controller's inner presenter when
 * that presenter is non-null.
 */
package com.salesforce.android.cases.ui.internal.features.publisher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletor.hyrecarandroid.R;

import casesupport.ActivityInstrumentation;
import publishercore.CasePublisherController;
import publishercore.CasePublisherPresenter;
import publishercore.CasePublisherViewContract;

public class CasePublisherActivity extends AppCompatActivity {
    public CasePublisherViewContract publisherView;
    /**
     * Created during field initialisation with this activity, so it is ready before onCreate calls
     * it.
     */
    public CasePublisherController presenter = new CasePublisherController(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_publisher);

        ActivityInstrumentation.instrument(this);
        publisherView = findViewById(R.id.case_publisher_view);

        presenter.onCreate();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CasePublisherPresenter publisherPresenter = presenter.presenter;
        if (publisherPresenter != null) {
            publisherPresenter.onDestroy();
        }
    }

    @Override
    public final void onBackPressed() {
        boolean isBackHandled = false;
        CasePublisherPresenter publisherPresenter = presenter.presenter;
        if (publisherPresenter != null) {
            // When a presenter exists it takes over the back press completely and the default
            // action is skipped, so the presenter decides whether the screen closes; with no
            // presenter the activity's normal back handling runs.
            publisherPresenter.handleBackPress();
            isBackHandled = true;
        }
        if (isBackHandled) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void finish() {
        // super.finish runs before the controller is notified, so the activity already reports
        // itself as finishing when onFinish is called.
        super.finish();
        presenter.onFinish();
    }
}
