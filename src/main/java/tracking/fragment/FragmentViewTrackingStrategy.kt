package tracking.fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

public class FragmentViewTrackingStrategy : FragmentStrategyBase(), ActivityLifecycleTracker {
    public val enabled: Boolean = false
    public val supportFragments: LazyFactory<Fragment> = SupportFragmentStrategy()
    public val platformFragments: LazyFactory<android.app.Fragment> = PlatformFragmentStrategy()
    public val supportActivityTracker = lazy(SupportActivityTrackerFactory(this))
    public val activityTracker = lazy(ActivityTrackerFactory(this))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match, not "is", so a subclass never equals this type and equality stays
        // symmetric.
        if (other?.javaClass != FragmentViewTrackingStrategy::class.java) {
            return false
        }
        val that = other as FragmentViewTrackingStrategy
        if (this.enabled != that.enabled) {
            return false
        }
        if (this.supportFragments != that.supportFragments) {
            return false
        }
        if (this.platformFragments != that.platformFragments) {
            return false
        }
        return true
    }

    /**
     * Combines only the fields compared in equals, so equal instances always hash alike; the lazy
     * trackers are left out of both.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = result.times(31).plus(supportFragments.hashCode())
        result = result.times(31).plus(platformFragments.hashCode())
        return result
    }

    override fun onActivityStarted(activity: Activity) {
        // FragmentActivity instances go to the support tracker, all others to the platform one;
        // each lazy tracker is built only on first use.
        when(activity) {
            is FragmentActivity -> supportActivityTracker.value.startTracking(activity)
            else -> activityTracker.value.startTracking(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when(activity) {
            is FragmentActivity -> supportActivityTracker.value.stopTracking(activity)
            else -> activityTracker.value.stopTracking(activity)
        }
    }
}
