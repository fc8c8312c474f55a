/*
 * Shows the message feed of one case: the constructor inflates the layout, looks up its child
 * views, wires input, refresh, send and navigation listeners that point back at this view, and
 * builds a FeedController whose adapter fills the list. Text changes flow from CaseFeedTextWatcher
 * into onInputChanged, which enables or disables the send button, while sending and loading go
 * through a CaseFeedPresenter that must be set with setPresenter before setCaseId is called.
 */
package com.salesforce.android.cases.ui.internal.features.casefeed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import controller.CollectionLifecycle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.map.TextChecks;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.service.common.ui.views.SalesforceProgressSpinner;
import com.salesforce.android.service.common.ui.views.SalesforceTitleTextToolbar;
import com.lanletor.hyrecarandroid.R;

import feed.CaseFeedContractView;
import feed.CaseFeedPresenter;
import feed.EditorActionListener;
import feed.FocusChangeListener;
import feed.NavigationClickListener;
import feed.RefreshListener;
import feed.SendClickListener;

import data.CaseFeedRepository;

import androidx.core.content.ContextCompat;

import cache.FeedCache;

import controller.FeedController;

import java.util.regex.Pattern;

import logging.LogPatterns;

import res.DrawableLoader;

import textstyle.CaseFeedTextWatcher;

public class CaseFeedView extends CoordinatorLayout implements CaseFeedContractView, CaseFeedTextWatcher.TextInputListener {

    public SalesforceTitleTextToolbar toolbar;
    public View container;
    public RecyclerView recyclerView;
    public SalesforceProgressSpinner progressSpinner;
    public ViewGroup genericErrorView;
    public ViewGroup networkErrorView;
    public View sendButton;
    public EditText messageInput;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FeedController feedController;
    public CaseFeedTextWatcher textWatcher;

    public CaseFeedPresenter presenter;

    /**
     * The text watcher is created and given this view as its listener before setupAttachments
     * runs, because setupAttachments attaches that same watcher to the message input.
     */
    public CaseFeedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.case_feed_view, this, true);

        toolbar = (SalesforceTitleTextToolbar) findViewById(R.id.toolbar);
        container = findViewById(R.id.case_feed_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        progressSpinner = (SalesforceProgressSpinner) findViewById(R.id.progress_spinner);
        genericErrorView = (ViewGroup) findViewById(R.id.case_generic_error_view);
        networkErrorView = (ViewGroup) findViewById(R.id.case_network_error_view);
        messageInput = (EditText) findViewById(R.id.salesforce_message_input);
        sendButton = findViewById(R.id.salesforce_send_message_button);
        textWatcher = new CaseFeedTextWatcher();
        // The text watcher forwards input changes to this view.
        textWatcher.textInputListener = this;
        setupAttachments(context);

        FeedController.FeedControllerBuilder builder = new FeedController.FeedControllerBuilder();
        builder.repository = new CaseFeedRepository();
        builder.collectionLifecycle = new CollectionLifecycle();
        // The value is unused.
        Pattern pattern = LogPatterns.PATTERN;
        // Cache and duration are filled only when the builder left them unset, in which case the
        // controller gets a new FeedCache and 60000 ms, that is 60 seconds.
        if (builder.cache == null) {
            builder.cache = new FeedCache<>();
        }
        if (builder.durationMillis == null) {
            builder.durationMillis = 60000L;
        }

        feedController = new FeedController(builder);
        // Without a recycler_view in the layout the controller's adapter is simply not attached.
        if (recyclerView != null) {
            recyclerView.setAdapter(feedController.adapter);
        }

        // The button starts disabled and is enabled only by onInputChanged once the input holds at
        // least one character.
        if (sendButton != null) {
            sendButton.setEnabled(false);
            sendButton.setOnClickListener(
                    new SendClickListener(this));
        }
    }

    /**
     * Runs from the constructor after textWatcher exists; each view is wired only when it is found
     * in the inflated layout.
     */
    private void setupAttachments(Context context) {
        if (messageInput != null) {
            Drawable inputDrawable = messageInput.getBackground();
            // Tints the input background with the secondary contrast colour in SRC_IN mode, and
            // that background drawable is then handed to the focus listener along with the
            // context.
            inputDrawable.setColorFilter(ContextCompat.getColor(context.getApplicationContext(), R.color.salesforce_contrast_secondary),
                    PorterDuff.Mode.SRC_IN);
            inputDrawable = messageInput.getBackground();
            // With horizontal scrolling off and no line limit, a long message wraps onto as many
            // lines as it needs.
            messageInput.setHorizontallyScrolling(false);
            messageInput.setMaxLines(Integer.MAX_VALUE);
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(messageInput, textWatcher);
            messageInput.setOnEditorActionListener(new EditorActionListener(this));
            messageInput.setOnFocusChangeListener(new FocusChangeListener(this, context, inputDrawable));
        }

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        }

        if (toolbar != null) {
            Drawable navigationIcon = DrawableLoader.load(this.getResources(), R.drawable.cases_ic_arrow_back, null);
            toolbar.setNavigationIcon(navigationIcon);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
            toolbar.setNavigationContentDescription(R.string.cases_navigate_back_content_description);
        }
    }

    /**
     * Sends only when a presenter is set and the text is not blank, so an input of three spaces
     * sends nothing even though onInputChanged enabled the button for its length of 3.
     */
    public static void sendMessage(CaseFeedView view) {
        String text = view.messageInput.getText().toString();
        if (view.presenter != null && TextChecks.isNotNullOrBlank(text)) {
            view.presenter.sendMessage(text);
        }
    }

    @Override
    public final void onInputChanged(Editable value) {
        // Any character counts, whitespace included: "a" gives length 1 and enables the button, an
        // empty input gives 0 and disables it.
        boolean enable = value.length() > 0;
        sendButton.setEnabled(enable);
    }

    public void setTitle(String caseNumber) {
        toolbar.setTitleText(caseNumber);
    }

    public Context getApplicationContext() {
        return getContext().getApplicationContext();
    }

    /**
     * Needs a presenter set through setPresenter first: a null presenter or a null caseId throws
     * IllegalStateException, and otherwise the presenter is created for that case id.
     */
    @Override
    public void setCaseId(String caseId) {
        CaseFeedPresenter presenter = this.presenter;
        if (presenter != null && caseId != null) {
            presenter.create(caseId);
            return;
        }

        throw new IllegalStateException("CaseFeedContract.Presenter and caseId cannot be null.");

    }

    public void setPresenter(CaseFeedPresenter presenter) {
        this.presenter = presenter;
    }
}
