/*
 * Hosts the case feed screen: it inflates the layout, finds the feed view, hands it the case id
 * from the launching intent, and forwards finish, back, destroy and save-state events to a
 * CaseFeedLifecycle and, when it holds one, its presenter.
 */
package com.salesforce.android.cases.ui.internal.features.casefeed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletor.hyrecarandroid.R;

import feed.CaseFeedContractView;
import feed.CaseFeedLifecycle;
import feed.CaseFeedPresenter;

import instrumentation.ActivityInstrumentation;

public class CaseFeedActivity extends AppCompatActivity {

    public CaseFeedContractView caseFeedView;
    
    public CaseFeedLifecycle lifecycle = new CaseFeedLifecycle(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_feed);

        ActivityInstrumentation.instrument(this);
        
        caseFeedView = findViewById(R.id.case_feed_view);

        lifecycle.onCreate();
        
        // Ensure that the contractView has a case id to load.
        Intent intent = getIntent();
        // A launch intent without EXTRA_CASE_ID passes null here, and setCaseId then throws
        // IllegalStateException; it also throws if the view has no presenter by this point.
        caseFeedView.setCaseId(intent.getStringExtra("EXTRA_CASE_ID"));
    }

    @Override
    public final void finish() {
        super.finish();
        lifecycle.onFinish();
    }

    @Override
    public final void onBackPressed() {
        // The presenter hears of the back press before the activity handles it, and only if the
        // lifecycle holds one.
        CaseFeedPresenter presenter = lifecycle.presenter;
        if (null != presenter) {
            presenter.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CaseFeedPresenter presenter = lifecycle.presenter;
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycle.onSaveState();
    }
}
