/*
 * Hosts the case list screen: it sets its layout, instruments itself, keeps the list view in a
 * public field and forwards lifecycle events to a CaseListController. Create, save-state and
 * finish go to the controller itself. Resume, destroy and back presses go to the controller's
 * inner presenter only when that presenter is non-null, so those calls are skipped until the
 * controller has one.
 */
package com.salesforce.android.cases.ui.internal.features.caselist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletor.hyrecarandroid.R;

import caselistcore.CaseListController;
import caselistcore.CaseListPresenter;
import caselistcore.CaseListViewContract;
import casesupport.ActivityInstrumentation;

public class CaseListActivity extends AppCompatActivity {
    public CaseListViewContract view;
    /**
     * Built during field initialisation, before onCreate, so it exists for every later lifecycle
     * call; it is given this activity.
     */
    public CaseListController presenter = new CaseListController(this);

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        ActivityInstrumentation.instrument(this);
        // Looked up only after setContentView, since the view tree is empty before that; the field
        // is filled before the controller's onCreate is called.
        view = findViewById(R.id.case_list_view);
        presenter.onCreate();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CaseListPresenter casePresenter = presenter.presenter;
        if (casePresenter != null) {
            casePresenter.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CaseListPresenter casePresenter = presenter.presenter;
        if (casePresenter != null) {
            casePresenter.onDestroy();
        }
    }

    @Override
    public final void onBackPressed() {
        CaseListPresenter casePresenter = presenter.presenter;
        if (casePresenter != null) {
            casePresenter.onBackPressed();
        }
        // The presenter is told first, and super then runs in every case, so the default back
        // handling always follows.
        super.onBackPressed();
    }

    @Override
    public final void finish() {
        super.finish();
        presenter.onFinish();
    }
}
