/*
 * Gathers unrelated helpers behind one shared instance. The instance implements several listener
 * and configuration interfaces: some methods hand work to other objects, one returns a constant,
 * and two do nothing. The companion object offers static utilities for config defaulting,
 * collection conversion, value merging, reflective erasure, continuation wrapping, camera rotation
 * math, and connectivity and platform checks. resumeWith accepts only a CancellableWrapper, such
 * as the ones wrapCancellable returns. jvmErasure and erasureOf call each other, so a type
 * parameter resolves through its upper bounds until a class is reached.
 */
package app.belsaro.config

import android.content.Context
import android.net.ConnectivityManager
import ads.BackgroundTask
import ads.RouteConfigurer
import ads.RouteContext
import ads.RouteHandlers
import ads.RouteHost
import ads.RouteTable
import elnobex.PermissionListener
import androidx.camera.core.h1_2
import background.BackgroundRunner
import cancellation.CancellableWrapper
import cancellation.Outcome
import cancellation.OutcomeWrapper
import com.belsaro.BelsaroConfig
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager
import kotlin.coroutines.Continuation
import descriptors.ClassDescriptor
import descriptors.ClassKind
import disconnect.DisconnectEmitter
import disconnect.Disconnectable
import emitters.Emitters
import iterables.PlatformFlags
import iterables.firstItem
import iterables.toListCopy
import iterables.toSetCopy
import ke0.p0_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlinx.coroutines.CancellableContinuation
import lifecycle.StartListener
import app.log2.Logger2
import loops.LoopBound
import measurement.MeasurementProvider
import reflect.ClassNames
import permission.PermissionResult
import permission.PermissionStatus
import app.threadcontext.ContinuationImpl
import kotlin.Pair as Pair2
import values.ValueConstants
import values.ValueHolder
import app.concurrent.ValueProvider

class AppHelper() : ValueProvider, Disconnectable, PermissionListener, RouteConfigurer, StartListener, BackgroundRunner {

    /**
     * The context is not stored, so this builds the same state as the no-argument constructor.
     */
    constructor(context: RouteContext) : this()

    override fun clearUserAttributes(emitter: DisconnectEmitter) {
        // The deletion runs before finish, so the emitter reports completion only after the cache
        // has been cleared; an emitter that is not a ResultEmitter fails with ClassCastException.
        UserAttributeCacheManager.deleteAll(1)
        (emitter as Emitters.ResultEmitter).finish()
    }

    override fun runInBackground(text: String) {
        // A new task object is created and started on each call, with the given text passed to it.
        BackgroundTask(text).start()
    }

    override fun onPermissionResult(result: PermissionResult) {
    }

    override fun getPermissionStatus(): PermissionStatus {
        // Returns GRANTED regardless of any result passed to onPermissionResult.
        return PermissionStatus.GRANTED
    }

    override fun onStart() {
    }

    override fun configureRoutes(o: Any?) {
        // The argument must be a RouteHost, or the cast throws; both paths are registered on that
        // same table.
        val routeConfigurer: RouteTable = o as RouteHost
        routeConfigurer.register("/log", RouteHandlers.LOG)
        routeConfigurer.register("/result", RouteHandlers.RESULT)
    }

    override fun provide(): Any? {
        val holder: ValueHolder<Long> = ValueConstants.longValue
        // The value comes from the shared MeasurementProvider instance; the holder read just above
        // plays no part in the result.
        return MeasurementProvider.instance.provide()
            .timestampValue()
    }

    companion object {
        @JvmField
        val instance = AppHelper()

        @JvmField
        val surfaceRotations = intArrayOf(1, 2, 3, 4)

        /** Set parameter on field if defined on config and not already set on data source. */
        @JvmStatic
        fun setIfMissing(config: BelsaroConfig, sourceSelector: (Any?) -> Any?, value: Any?, target: KMutableProperty0<Any?>) {
            // For example, a non-null value with a selector that returns null for config.source
            // writes the value; a null value, or a source that already has one, leaves the target
            // unchanged.
            if (value != null && sourceSelector.invoke(config.source) == null) {
                target.set(value)
            }
        }

        @JvmStatic
        fun asCollection(iterable: Iterable<*>, source: Iterable<*>): Collection<*> =
            when (iterable) {
                is Set<*> -> iterable
                is Collection<*> -> {
                    // A source with fewer than two elements keeps the iterable as is, without any
                    // copy.
                    if (source is Collection<*> && source.size < 2) {
                        iterable
                    } else when {
                        // A copy is made only when the flag is on and the iterable is an ArrayList
                        // of more than two elements; for example, a 3-element ArrayList with a
                        // 5-element source goes to toSetCopy.
                        PlatformFlags.useFastList && iterable.size > 2 && iterable is ArrayList<*> -> toSetCopy(iterable)
                        else -> iterable
                    }
                }
                else -> if (PlatformFlags.useFastList) toSetCopy(iterable) else toListCopy(iterable)
            }

        @JvmStatic
        fun mergePair(first: Any?, firstNew: Any?, second: Any?, secondNew: Any?): Pair2<Any?, Any?> {
            // If both values changed, the first wins and is logged; if neither changed and both
            // are non-null, only the first is kept. For example, (1, 2, 3, 4) returns (2, null),
            // and (1, 1, 3, 3) returns (1, null).
            when {
                (first != firstNew && second != secondNew) -> {
                    Logger2.logWarn("Ignoring value: ${secondNew}; overwritten by ${firstNew}.")
                    return Pair2(firstNew, null)
                }
                first != firstNew -> {
                    return Pair2(firstNew, null)
                }
                second != secondNew -> {
                    return Pair2(null, secondNew)
                }
                first != null && second != null -> {
                    return Pair2(first, null)
                }
            }
            // This is reached only when neither value changed and at least one of them is null.
            return Pair2(first, second)
        }

        @JvmStatic
        fun erasureOf(classifier: KClassifier): KClass<*> = when (classifier) {
            is KClass<*> -> classifier
            is KTypeParameter -> {
                val upperBounds = classifier.upperBounds
                // Prefer the first bound that is a class rather than an interface or annotation.
                val bound = upperBounds.firstOrNull { bound ->
                    bound as KTypeImpl
                    val descriptor = bound.d.I0().n() as? ClassDescriptor
                    descriptor != null && descriptor.f() != ClassKind.INTERFACE && descriptor.f() != ClassKind.ANNOTATION_CLASS
                } ?: firstItem(upperBounds)
                // A type parameter with no upper bounds erases to Any; otherwise the chosen bound
                // is resolved again through jvmErasure.
                if (bound != null) jvmErasure(bound) else Any::class
            }
            else -> throw p0_2("Cannot calculate JVM erasure for type: $classifier")
        }

        @JvmStatic
        fun wrapCancellable(d: Continuation<*>): CancellableWrapper {
            var result: CancellableWrapper
            // The do-while(false) runs once; the labeled breaks only leave the block after result
            // is set.
            wrapResult@ do {
                if (d !is ContinuationImpl) {
                    result = CancellableWrapper(d, 1)
                    break@wrapResult
                } else {
                    // Reuse the existing cancellable continuation only while it is still active.
                    val cancellable = d.cancellableOrNull()
                    result = when {
                        // An inactive or missing cancellable continuation is replaced by a fresh
                        // wrapper around d.
                        cancellable != null && cancellable.isActive() -> cancellable
                        else -> CancellableWrapper(d, 2)
                    }
                    break@wrapResult
                }
            } while (false)
            return result
        }

        /**
         * Given the rotation values of two points, compute the relative rotation degrees between them.
         *
         * @param destRotationDegrees rotation value of the target coordinates.
         * @param sourceRotationDegrees rotation value of the source coordinates.
         * @param isOppositeFacing `true` if the source and target coordinates are facing opposite
         * directions.
         * @return The relative rotation degrees.
         */
        @JvmStatic
        fun getRelativeImageRotation(
            /** Rotation value of the target coordinates.  */
            destRotationDegrees: Int,
            /** Rotation value of the source coordinates.  */
            sourceRotationDegrees: Int,
            /** `true` if the source and target coordinates are facing opposite directions.  */
            isOppositeFacing: Boolean
        ): Int {
            var result: Int
            if (isOppositeFacing) {
                // With both inputs in 0..359, adding 360 keeps the sum non-negative before the
                // modulo. For example, dest 90 and source 270 give (270 - 90 + 360) % 360 = 180,
                // while the same inputs without opposite facing give (270 + 90) % 360 = 0.
                result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                result = (sourceRotationDegrees + destRotationDegrees) % 360
            }

            if (h1_2.e("CameraOrientationUtil")) {
                h1_2.a("CameraOrientationUtil", String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    destRotationDegrees, sourceRotationDegrees,
                    isOppositeFacing, result
                )
                )
            }
            return result
        }

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val cm =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            // A missing service or no active network both lead to false.
            val networkInfo = cm?.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

        @JvmStatic
        fun resolveIds(loopBound: LoopBound?, defaultChanges: List<*>?, idSelector: (Any?) -> Any?): List<*>? {
            // ChangelogTimestamp maps each timestamp through idSelector; a null bound returns
            // defaultChanges; any other bound uses its value, falling back to defaultChanges when
            // that value is null.
            return when (loopBound) {
                is LoopBound.ChangelogTimestamp -> {
                    (loopBound.timestamps as Iterable<*>).map { idSelector.invoke(it) }
                }
                null -> {
                    defaultChanges
                }
                else -> {
                    loopBound.value() as List<*>? ?: defaultChanges
                }
            }
        }

        /**
         * Given the device relative rotation, convert to the orientation degrees.
         *
         * @param rotation surface rotation constant.
         * @return the orientation degrees.
         */
        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int {
            // Only 0 to 3 are accepted, each step adding 90 degrees; any other value throws.
            return when (rotation) {
                0 -> 0
                1 -> 90
                2 -> 180
                3 -> 270
                else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
            }
        }

        @JvmStatic
        fun resumeWith(continuation: CancellableContinuation<*>, outcome: Outcome) {
            // The continuation must be a CancellableWrapper, or the cast throws before completion.
            val result = OutcomeWrapper(outcome)
            (continuation as CancellableWrapper).complete(result)
        }

        @JvmStatic
        fun jvmErasure(type: KType): KClass<*> =
            erasureOf(type.classifier ?: throw p0_2("Cannot calculate JVM erasure for type: $type"))
                ?: throw p0_2("Cannot calculate JVM erasure for type: $type")

        @JvmStatic
        fun describeInstance(value: Any): String =
            ClassNames.nameOf(value::class) + "@" + value.hashCode()

        @JvmStatic
        fun isAndroidAvailable(): Boolean {
            var available = false
            try {
                // Passing false skips static initialization, and a null loader looks only at the
                // bootstrap loader; any Exception thrown while loading leaves the result false.
                Class.forName("android.app.Application", false, null)
                available = true
            } catch (e: Exception) {
            }
            return available
        }
    }
}
