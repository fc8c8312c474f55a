/*
 * Base binding for a screen that combines a scroll view, a content container, a Lottie animation,
 * a swipe-to-refresh layout and a list. It also holds a RentalOverviewViewModel variable, which
 * subclasses bind through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.rental.di2.RentalOverviewViewModel;

public abstract class LottieRefreshBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;

    /**
     * Holds the last model given to setViewModel, which subclasses read when they bind.
     */
    public RentalOverviewViewModel viewModel;

    public LottieRefreshBinding(Object component, View root, NestedScrollView scrollView, LinearLayout contentContainer, LottieAnimationView lottieView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Reserves twelve local observable slots for the subclass's field-change tracking.
        super(component, root, 12);
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.lottieView = lottieView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(RentalOverviewViewModel model);
}
