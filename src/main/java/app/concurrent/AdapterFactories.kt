/*
 * Groups many small, unrelated jobs in one stateless class and its companion object. Each
 * interface override does one thing: it builds a ThreadInfo from crash JSON, reads a long from a
 * status holder, turns a String into bytes, or creates default options and snap helpers. The
 * companion holds four shared instances, a mutable static HashCombiner slot and a NO_DECISION
 * sentinel, along with static helpers for preconditions, index checks, views, keyboard control,
 * payment mapping and digest creation. The precondition helpers build their messages with Guava
 * lenientFormat only after a check fails, so passing checks do no formatting.
 */
package app.concurrent

import android.content.Context
import android.graphics.Point
import android.os.RemoteException
import android.util.JsonReader
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ads.AdsLogger
import app.crash.json.CrashReportJson
import app.crash.model.ThreadInfo
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA3Digest as BitLengthDigest
import org.bouncycastle.crypto.digests.SHA512tDigest as TruncatedDigest
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import javax.inject.Provider
import app.measurement.proto.ContextInitializer
import app.measurement.proto.StatusServiceHolder
import app.net.util.HashCombiner
import app.options.OptionsFactory
import app.options.ViewOptions
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import app.threadcontext.SentinelMarker
import com.google.android.datatransport.Transformer
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import com.welvolin.payment.data.models.Deposit
import com.welvolin.payment.data.models.PaymentAccount
import com.welvolin.payment.data.models.PaymentInformation
import com.welvolin.payment.data.models.PaymentSource
import com.welvolin.payment.data.models.toPaymentSource
import io.reactivex.functions.Consumer
import com.google.common.base.Strings as SyncState
import java.io.IOException
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import androidx.recyclerview.widget.LinearSnapHelper

class AdapterFactories : ValueProvider<Any?>, Transformer<Any?, Any>, Provider<Any>, CrashReportJson.JsonReaderFactory,
    ContextInitializer, OptionsFactory {

    /**
     * Reads one JSON object and copies the importance, name and frames keys into a ThreadInfo
     * builder. Any other key is skipped with skipValue, so unknown fields do not break parsing. A
     * key that is absent leaves its builder field unset.
     */
    @Throws(IOException::class)
    override fun readFromJson(reader: JsonReader): Any {
        val builder = ThreadInfo.Builder()
        // The reader must sit at the start of an object, and endObject below expects the loop to
        // have used up every name and value pair.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "importance" -> builder.importance = reader.nextInt()
                "name" -> {
                    val name = reader.nextString()
                    // If the string comes back null, this throws NullPointerException with the
                    // message "Null name" before it reaches the builder.
                    Objects.requireNonNull(name, "Null name")
                    builder.name = name
                }
                "frames" -> builder.frames = CrashReportJson.parseArray(reader, JsonParsers.frameParser)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.build()
    }

    override fun provide(): Any? {
        // Returns the long held by the holder's current value, boxed as Any.
        return StatusServiceHolder.INSTANCE.get().longValue
    }

    override fun attachContext(context: Context?) {

    }

    // Encodes the string with the platform default charset.
    override fun apply(t: Any?): Any {
        // A value that is not a String throws ClassCastException here. The byte output depends on
        // the platform default charset, so it can differ between devices.
        return (t as String).toByteArray(Charset.defaultCharset())
    }

    override fun createDefaultOptions(): ViewOptions {
        return ViewOptions()
    }

    override fun get(): Any {
        // Each call returns a new snap helper, so callers never share one instance.
        return LinearSnapHelper()
    }

    companion object {

        /**
         * The class has no instance fields, so the four shared instances behave the same and
         * differ only in identity.
         */
        @JvmField
        val primaryInstance: AdapterFactories = AdapterFactories()
        @JvmField
        val secondaryInstance: AdapterFactories = AdapterFactories()
        @JvmField
        val tertiaryInstance: AdapterFactories = AdapterFactories()
        @JvmField
        val quaternaryInstance: AdapterFactories = AdapterFactories()

        /**
         * This static slot starts as null and is read and written by every caller of the
         * companion, so whoever assigns it changes it for all of them.
         */
        @JvmField
        var hashCombiner: HashCombiner? = null

        @JvmField
        val noDecisionMarker: SentinelMarker = SentinelMarker("NO_DECISION")

        // Lists the type and its chain of containing declarations.
        @JvmStatic
        fun describe(node: TypeConstructor): String {
            val sb = StringBuilder()
            "type: $node".appendLine(sb)
            "hashCode: ${node.hashCode()}".appendLine(sb)
            "javaClass: ${node.javaClass.canonicalName}".appendLine(sb)
            var n: DeclarationDescriptor? = node.declarationDescriptor
            while (n != null) {
                "fqName: ${DescriptorRenderer.FQ_NAMES_IN_TYPES.render(n)}".appendLine(sb)
                "javaClass: ${n.javaClass.canonicalName}".appendLine(sb)
                n = n.containingDeclaration
            }
            return sb.toString()
        }

        @JvmStatic
        fun String.appendLine(builder: StringBuilder): StringBuilder {
            builder.append(this)
            builder.append('\n')
            return builder
        }

        // Maps the GraphQL payment fragment to the payment data model.
        @JvmStatic
        fun toDomainPaymentInformation(
            paymentInformation: com.welvolin.graphql.api.fragment.PaymentInformation
        ): PaymentInformation {
            // mapNotNull drops null account entries, so the result holds only real accounts, in
            // their original order.
            val paymentAccounts = paymentInformation.paymentAccounts.mapNotNull { account ->
                account?.let {
                    val id = it.id
                    val paymentMethod =
                        it.fragments.stripe.stripePaymentInformation?.source?.let { stripeSource ->
                            stripeSource.toPaymentSource()
                        }
                    val sources = ArrayList<PaymentSource>()
                    // A null sources list leaves the list empty. A null entry inside the list
                    // throws NullPointerException through the !! below.
                    it.fragments.stripe.stripePaymentInformation?.sources?.forEach { source ->
                        val item = source!!
                        sources.add(
                            PaymentSource(
                                item.id ?: "",
                                item.last4 ?: "",
                                item.brand ?: "",
                                item.funding ?: ""
                            )
                        )
                    }
                    PaymentAccount(id, paymentMethod, sources)
                }
            }
            // With no deposit on file the result carries null, and a null isHeld is read as false.
            val depositOnFile = paymentInformation.depositOnFile?.let {
                Deposit(
                    it.id,
                    it.amountWithheldInCents,
                    it.isHeld ?: false,
                    it.isRefunded
                )
            }
            return PaymentInformation(paymentAccounts, depositOnFile)
        }

        @JvmStatic
        fun <T> callRemoteIfBound(reference: AtomicReference<T>, callback: Consumer<T>) {
            reference.get()?.let {
                try {
                    callback.accept(it)
                } catch (e: RemoteException) {
                    AdsLogger.logError("#007 Could not call remote method.", e)
                }
            }
        }

        @JvmStatic
        fun getScreenLocation(view: View): Point {
            // getLocationOnScreen fills slot 0 with x and slot 1 with y for the view's top-left
            // corner in screen coordinates.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return Point(location[0], location[1])
        }

        @JvmStatic
        fun unhandledTypeMessage(value: Any): String =
            "ClassicTypeCheckerContext couldn't handle ${value::class} $value"

        @JvmStatic
        fun hideKeyboard(view: View) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(
                            view.windowToken,
                            0
                    )
        }

        @JvmStatic
        fun badIndexMessage(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> {
                    SyncState.lenientFormat("%s (%s) must not be negative", *arrayOf<Any>(desc, Integer.valueOf(index)))
                }
                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }
                else -> {
                    SyncState.lenientFormat(
                        "%s (%s) must not be greater than size (%s)",
                        *arrayOf<Any>(desc, Integer.valueOf(index), Integer.valueOf(size))
                    )
                }
            }
        }

        @JvmStatic
        fun showKeyboard(view: View) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(
                    view,
                    InputMethodManager.SHOW_FORCED
                )
        }

        @JvmStatic
        fun setGone(view: View, condition: Boolean) {
            // The view is never set to INVISIBLE: true gives GONE and false gives VISIBLE.
            view.visibility = if (condition) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun checkArgument(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessageTemplate: String, value: Char) {
            // The char is boxed only on the failure path, so a passing check does not allocate.
            if (!expression) {
                throw IllegalArgumentException(SyncState.lenientFormat(errorMessageTemplate, Character.valueOf(value)))
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessageTemplate: String, value: Any?) {
            if (!expression) {
                // lenientFormat fills %s placeholders in order and does not throw on a count
                // mismatch, so a bad template still produces a message.
                throw IllegalArgumentException(SyncState.lenientFormat(errorMessageTemplate, value))
            }
        }

        @JvmStatic
        fun checkArgumentChecked(expression: Boolean, value: Any?) {
            if (!expression) {
                // A null value produces the message "null" through Kotlin's toString on Any?.
                throw IllegalArgumentException(value.toString())
            }
        }

        @JvmStatic
        fun checkArgumentWithTwoArgs(expression: Boolean, errorMessageTemplate: String, value: Any?, value2: Any?) {
            if (!expression) {
                throw IllegalArgumentException(SyncState.lenientFormat(errorMessageTemplate, value, value2))
            }
        }

        @JvmStatic
        fun checkState(value: Boolean) {
            if (!value) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessageTemplate: String, p1: Int) {
            // The primitive overloads for Int and Long box their argument only when the check
            // fails.
            if (!expression) {
                throw IllegalStateException(SyncState.lenientFormat(errorMessageTemplate, Integer.valueOf(p1)))
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessageTemplate: String, p1: Long) {
            if (!expression) {
                throw IllegalStateException(SyncState.lenientFormat(errorMessageTemplate, java.lang.Long.valueOf(p1)))
            }
        }

        @JvmStatic
        fun checkStateChecked(expression: Boolean, value: Any?) {
            if (!expression) {
                throw IllegalStateException(value.toString())
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessageTemplate: String, value: Any?) {
            if (!expression) {
                throw IllegalStateException(SyncState.lenientFormat(errorMessageTemplate, value))
            }
        }

        @JvmStatic
        fun <T> checkNotNullWith(reference: T?, msg: Any?): T {
            if (reference == null) {
                throw NullPointerException(msg.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int): Int {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badIndexMessage(index, size, "index"))
            }
            return index
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Int {
            return when {
                index < 0 || index >= size -> {
                    throw IndexOutOfBoundsException(
                        when {
                            index < 0 -> SyncState.lenientFormat(
                                "%s (%s) must not be negative",
                                *arrayOf<Any>(
                                    "index",
                                    Integer.valueOf(index)
                                )
                            )
                            // This is reached only when the index is not negative, for example
                            // index 0 with size -1, and it throws instead of building a message.
                            size < 0 -> throw IllegalArgumentException("negative size: $size")
                            else -> SyncState.lenientFormat(
                                "%s (%s) must be less than size (%s)",
                                *arrayOf<Any>(
                                    "index",
                                    Integer.valueOf(index),
                                    Integer.valueOf(size)
                                )
                            )
                        }
                    )
                }
                else -> index
            }
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            when {
                start < 0 || end < start || end > size -> {
                    throw IndexOutOfBoundsException(
                        when {
                            start < 0 || start > size -> this.badIndexMessage(
                                start,
                                size,
                                "start index"
                            )
                            end < 0 || end > size -> this.badIndexMessage(
                                end,
                                size,
                                "end index"
                            )
                            else -> SyncState.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                *arrayOf<Any>(
                                    Integer.valueOf(end),
                                    Integer.valueOf(start)
                                )
                            )
                        }
                    )
                }
            }
        }

        @JvmStatic
        fun checkDuration(expression: Boolean, duration: Long) {
            val unit = TimeUnit.NANOSECONDS
            if (!expression) {
                throw IllegalArgumentException(
                    SyncState.lenientFormat("duration cannot be negative: %s %s", java.lang.Long.valueOf(duration), unit)
                )
            }
        }

        @JvmStatic
        fun newState224(): Digest {
            return BitLengthDigest(224)
        }

        @JvmStatic
        fun newState256(): Digest {
            return BitLengthDigest(256)
        }

        @JvmStatic
        fun newState384(): Digest {
            return BitLengthDigest(384)
        }

        @JvmStatic
        fun newState512(): Digest {
            return BitLengthDigest(512)
        }

        @JvmStatic
        fun newAltState224(): Digest {
            return TruncatedDigest(224)
        }

        @JvmStatic
        fun newAltState256(): Digest {
            return TruncatedDigest(256)
        }
    }
}
