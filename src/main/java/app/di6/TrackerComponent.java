/*
 * Exposes the HcTracker; FragmentComponent implements it by reading CoreDependencies.tracker().
 */
package app.di6;

import com.welvolin.analytics.core.HcTracker;

public interface TrackerComponent {
    HcTracker getTracker();
}
