/*
 * Defines a starter that begins an authentication flow from typed args, plus a Host that launches
 * activities for a result. Host keeps only weak references to the launching Activity and an
 * optional Fragment, so holding a Host does not keep those screens alive. startActivityForResult
 * builds an Intent to the target class with the given extras. It routes the Intent through the
 * fragment when one was supplied, otherwise through the activity, so the result returns to
 * whichever one created the host.
 */
package com.stripe.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

interface AuthActivityStarter<in ArgsType> {

    fun start(args: ArgsType)

    class Host {

        private val activityRef: WeakReference<Activity>
        private val fragmentRef: WeakReference<Fragment>?

        private constructor(
            activity: Activity,
            fragment: Fragment?
        ) {
            activityRef = WeakReference(activity)
            fragmentRef = fragment?.let {
                WeakReference(it)
            }
        }

        internal val activity: Activity?
            get() = activityRef.get()

        internal val fragment: Fragment?
            get() = fragmentRef?.get()

        // Does nothing once the activity reference is cleared. With a fragment host, the activity
        // serves only as the Intent's context.
        internal fun startActivityForResult(
            target: Class<*>,
            extras: Bundle,
            requestCode: Int
        ) {
            activity?.let { activity ->
                val intent = Intent(activity, target)
                    .putExtras(extras)
                if (fragmentRef != null) {
                    // Nothing is started when the fragment is gone or not added
                    fragmentRef.get()?.let { fragment ->
                        if (fragment.isAdded) {
                            fragment.startActivityForResult(intent, requestCode)
                        }
                    }
                } else {
                    activity.startActivityForResult(intent, requestCode)
                }
            }
        }

        internal companion object {
            internal fun create(fragment: Fragment): Host {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                return Host(fragment.requireActivity(), fragment)
            }

            internal fun create(activity: Activity): Host {
                return Host(activity, null)
            }
        }
    }
}
