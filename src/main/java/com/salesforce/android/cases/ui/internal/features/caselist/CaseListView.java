/*
 * Renders the case list screen as a coordinator layout that inflates its children, wires the
 * toolbar, create-case button, pull-to-refresh and a vertical RecyclerView, and routes user
 * actions to a CaseListPresenter supplied later through setPresenter. Each child is null-checked
 * before wiring, so a layout that lacks one still builds. The nested swipe callback paints a
 * coloured background and a growing, fading check icon under a row while it is swiped either way.
 * On release it passes the row's CaseSummary to the presenter as dismissed. Pulling to refresh
 * asks the presenter to reload and clears any shown or queued snackbar.
 */
package com.salesforce.android.cases.ui.internal.features.caselist;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.service.common.ui.views.SalesforceProgressSpinner;
import com.salesforce.android.service.common.ui.views.SalesforceTitleTextToolbar;
import com.lanletor.hyrecarandroid.R;

import caselistcore.BaseCaseListAdapter;
import caselistcore.CaseListAdapter;
import caselistcore.CaseListDataObserver;
import caselistcore.CaseListPresenter;
import caselistcore.CaseListScrollListener;
import caselistcore.CaseListViewContract;
import caselistcore.CreateCaseClickListener;
import caselistcore.NavigationClickListener;
import casemodel.CaseSummary;
import casesupport.CaseListDividerDecoration;
import androidx.core.content.ContextCompat;
import vectoricon.VectorIcon;

public class CaseListView extends CoordinatorLayout implements CaseListViewContract,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until setPresenter is called; each use in this class checks it for null first.
     */
    public CaseListPresenter presenter;

    public int lastPosition;

    public SalesforceTitleTextToolbar toolbar;
    public CaseListAdapter adapter;
    public SalesforceProgressSpinner progressSpinner;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ViewGroup emptyView;
    public ViewGroup genericErrorView;
    public ViewGroup networkErrorView;
    public FloatingActionButton createCaseButton;
    /**
     * May be null; onRefresh checks it before asking whether it is shown.
     */
    public Snackbar snackbar;

    public CaseListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, new int[]{com.belsaro.R.attr.colorControlNormal}, 0, 0);
        attributes.recycle();

        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.case_list_view, this, true);

        toolbar = findViewById(R.id.toolbar);
        progressSpinner = findViewById(R.id.progress_spinner);
        swipeRefresh = findViewById(R.id.case_list_swipe_refresh);
        recyclerView = findViewById(R.id.case_list_recycler);
        emptyView = findViewById(R.id.case_list_empty_view);
        genericErrorView = findViewById(R.id.case_generic_error_view);
        networkErrorView = findViewById(R.id.case_network_error_view);
        createCaseButton = findViewById(R.id.create_case_button);

        if (createCaseButton != null) {
            createCaseButton.setOnClickListener(new CreateCaseClickListener(this));
        }

        if (toolbar != null) {
            toolbar.setNavigationIcon(VectorIcon.create(getResources(), R.drawable.cases_ic_clear, null));
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
            toolbar.setNavigationContentDescription(R.string.cases_close_button_text);
        }

        if (genericErrorView != null) {
            HeapInternal.suppress_android_widget_TextView_setText(genericErrorView.findViewById(R.id.case_generic_error_message), R.string.cases_list_view_error_subtitle_text);
        }

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this);
        }

        if (recyclerView != null) {
            Resources resources = getResources();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Rows are separated by a divider drawable whose left inset comes from a dimension
            // resource.
            recyclerView.addItemDecoration(new CaseListDividerDecoration(ContextCompat.getDrawable(getContext(), R.drawable.cases_list_divider), resources.getDimensionPixelSize(R.dimen.cases_case_list_divider_left_padding)));

            adapter = new CaseListAdapter(this, getContext());
            adapter.registerAdapterDataObserver(new CaseListDataObserver(this));
            recyclerView.setAdapter(adapter);

            // Adds swiping on rows through the callback below; dragging stays off.
            new ItemTouchHelper(new CaseSwipeCallback()).attachToRecyclerView(recyclerView);

            recyclerView.addOnScrollListener(new CaseListScrollListener(this));
        }
    }

    public final class CaseSwipeCallback extends ItemTouchHelper.SimpleCallback {
        /**
         * These three values are resolved once when the callback is built, not on each frame
         * drawn.
         */
        public ColorDrawable background = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.salesforce_feedback_secondary));
        public VectorIcon checkIcon = VectorIcon.create(getResources(), R.drawable.cases_ic_check, getContext().getTheme());
        public int checkMargin = getResources().getDimensionPixelSize(R.dimen.cases_case_list_check_horizontal_margin);

        public CaseSwipeCallback() {
            // No drag directions (0), and swipes allowed both left and right.
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Pull-to-refresh is turned off while a finger is actively swiping a row, so the
                // two gestures don't compete, and turned back on once the row is released and
                // settling.
                swipeRefresh.setEnabled(!isCurrentlyActive);

                View itemView = viewHolder.itemView;

                // Fraction that the item has been swiped
                float swipeFraction = Math.abs(dX) / itemView.getWidth();

                // Draw the background
                int itemHeight = itemView.getBottom() - itemView.getTop();
                int backgroundRight = itemView.getRight();
                int backgroundLeft = itemView.getLeft();
                int backgroundTop = itemView.getTop();
                int backgroundBottom = itemView.getBottom();

                // Draw the check icon
                float scale = 0.5f * swipeFraction;
                int checkWidth = checkIcon.getIntrinsicWidth();
                int checkHeight = checkIcon.getIntrinsicHeight();
                // The icon grows with the swipe: with a row width of 1000 and dX of -250 the
                // fraction is 0.25 and the scale 0.125, so a 48 px icon becomes 54 px; a full
                // swipe makes it 1.5 times its size.
                int checkIconWidth = (int) ((scale * checkWidth) + checkWidth);
                int checkIconHeight = (int) ((scale * checkHeight) + checkHeight);
                // Centres the icon vertically within the row at its current size.
                int checkIconTop = backgroundTop + (itemHeight - checkIconHeight) / 2;
                int checkIconBottom = checkIconTop + checkIconHeight;
                int checkIconLeft;
                int checkIconRight;

                // Draw on left
                if (dX > 0) {
                    backgroundLeft = itemView.getLeft();
                    // For a right swipe the fill spans from the row's left edge to dX, and the
                    // icon sits checkMargin in from the left.
                    backgroundRight = (int) dX;
                    checkIconLeft = backgroundLeft + checkMargin;
                    checkIconRight = checkIconLeft + checkIconWidth;
                } else {
                    // Draw on right
                    backgroundLeft = (int) (backgroundRight + dX);
                    // For a left swipe, or dX of zero, the fill covers the last |dX| pixels before
                    // the right edge (dX -250 on a row ending at 1000 fills 750 to 1000), and the
                    // icon is inset checkMargin from the right.
                    checkIconRight = itemView.getRight() - checkMargin;
                    checkIconLeft = checkIconRight - checkIconWidth;
                }

                background.setBounds(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom);
                background.draw(canvas);

                checkIcon.setBounds(checkIconLeft, checkIconTop, checkIconRight, checkIconBottom);
                // Opacity follows the fraction: 0.25 gives 63 and a full swipe gives 255.
                checkIcon.setAlpha((int) (255 * swipeFraction));
                checkIcon.draw(canvas);

                // Called last so the translated row is drawn over the background and icon.
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false refuses every move; the constructor also passes no drag directions.
            return false;
        }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            BaseCaseListAdapter caseAdapter = adapter;
            int adapterPosition = viewHolder.getAdapterPosition();
            CaseSummary summary;
            // The adapter position can be NO_POSITION (-1) or past the end of the list while data
            // changes, so any out-of-range position yields no summary and nothing is reported.
            if (adapterPosition < caseAdapter.items.size() && adapterPosition >= 0) {
                summary = (CaseSummary) caseAdapter.items.get(adapterPosition);
            } else {
                summary = null;
            }
            if (summary != null) {
                CaseListPresenter casePresenter = presenter;
                if (casePresenter != null) {
                    // Only reports the dismissal; this callback does not change the adapter
                    // itself.
                    casePresenter.onCaseDismissed(summary);
                }
            }
        }
    }

    public void setPresenter(CaseListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setTitle(String title) {
        // Requires the layout to contain the toolbar, because it is used here without a null
        // check.
        toolbar.setTitleText(title);
    }

    /**
     * Reloads the cases and dismisses the snackbar if it is shown or queued.
     */
    @Override
    public final void onRefresh() {
        if (presenter != null) {
            presenter.refresh();
        }

        // The refresh is requested first, then a visible or pending snackbar is dismissed.
        if (snackbar != null) {
            boolean queued;
            queued = snackbar.isShownOrQueued();
            if (queued) {
                snackbar.dismiss();
            }
        }
    }
}
