// Stand-in (help-centre case SDK, not served; the tree's confirmation dialog names it, so it sits
// beside it): the new-case form: subject, description and submit, under a toolbar whose button
// goes back. It is the confirmation dialog's listener.
package com.salesforce.android.cases.ui.internal.features.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.service.common.ui.views.SalesforceTitleTextToolbar;

import publishercore.CasePublisherPresenter;
import publishercore.CasePublisherViewContract;
import res.DrawableLoader;

public class CasePublisherView extends LinearLayout implements CasePublisherViewContract,
        SalesforceConfirmationDialogFragment.ConfirmationListener {
    /**
     * The presenter is assigned from outside after construction; until then both click handlers do
     * nothing.
     */
    public CasePublisherPresenter presenter;
    public SalesforceTitleTextToolbar toolbar;
    public EditText subjectInput;
    public EditText descriptionInput;
    public TextView errorView;

    /**
     * Inflates the layout into this view with attachToRoot set to true, so the children found
     * below are this view's own. The findViewById lookups must come after the inflate, or they
     * return null.
     */
    public CasePublisherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.case_publisher_view, this, true);
        toolbar = findViewById(R.id.toolbar);
        subjectInput = findViewById(R.id.case_publisher_subject);
        descriptionInput = findViewById(R.id.case_publisher_description);
        errorView = findViewById(R.id.case_publisher_error);
        // The toolbar's navigation button gets a back arrow and an accessibility description, and
        // it forwards taps to the presenter's back handling.
        toolbar.setNavigationIcon(DrawableLoader.load(getResources(), R.drawable.cases_ic_arrow_back, null));
        toolbar.setNavigationContentDescription(R.string.cases_navigate_back_content_description);
        toolbar.setNavigationOnClickListener(v -> {
            if (presenter != null) presenter.handleBackPress();
        });
        findViewById(R.id.case_publisher_submit).setOnClickListener(v -> {
            // Reads both inputs' current text as plain strings, which may be empty; no check is
            // made here before handing them to the presenter.
            if (presenter != null) presenter.submit(subjectInput.getText().toString(), descriptionInput.getText().toString());
        });
    }
}
