package di;

import androidx.fragment.app.FragmentManager;

import analytics.SlideShowAnalytics;

import app.analytics5.Analytics;
import app.booking.di2.BookingFlowDependencies;
import app.slideshow.SlidePagerAdapter;
import app.toolbar.views.HcToolbarHolder;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The car photo slide show's graph, built from the booking flow's dependencies and the host
 * activity's fragment manager: one analytics and one pager adapter for the screen.
 */
public final class SlideShowCarComponent {
  public final BookingFlowDependencies dependencies;

  public final Provider<SlideShowAnalytics> analyticsProvider;

  public final Provider<SlidePagerAdapter> adapterProvider;

  public SlideShowCarComponent(BookingFlowDependencies dependencies, FragmentManager fragmentManager) {
    this.dependencies = dependencies;
    this.analyticsProvider = DoubleCheck.provider(new AnalyticsProvider(dependencies));
    this.adapterProvider = DoubleCheck.provider(() -> new SlidePagerAdapter(fragmentManager));
  }

  public Provider<SlideShowAnalytics> getAnalytics() {
    return analyticsProvider;
  }

  public Provider<SlidePagerAdapter> getAdapter() {
    return adapterProvider;
  }

  /** The flow's toolbar holder, which the slide show hides while it is shown. */
  public HcToolbarHolder getToolbarHolder() {
    return Objects.requireNonNull(dependencies.getFlowSettings(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class AnalyticsProvider implements Provider<SlideShowAnalytics> {
    public final BookingFlowDependencies dependencies;

    public AnalyticsProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SlideShowAnalytics get() {
      Analytics analytics = Objects.requireNonNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
      return new SlideShowAnalytics(analytics);
    }
  }
}
