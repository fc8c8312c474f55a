/*
 * A grab-bag of helpers: the class implements many single-method callback interfaces with mostly
 * trivial bodies, and its companion holds the real logic. That logic builds analytics context
 * payloads from a tracked event, converts arbitrary values to Gson trees, reads and writes typed
 * Bundle values, and pushes a linked account's state into the UI models while choosing which error
 * to show. It also checks elliptic-curve points, retries an operation up to three times, and
 * stores small preferences through the AppPreferences singleton. It renders ASN.1 structures as
 * indented text, and appendAsn1Dump and appendApplicationSpecificDump call each other recursively
 * to do this.
 */
package app.util4

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Log

import com.belsaro.Belsaro
import com.belsaro.common.sentry.ExceptionHandler
import com.google.android.gms.internal.mlkit_vision_face.s3_2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import ads2.Dispatchable
import ads2.IntMapper
import ads2.Sink

import app.ixlatec.Account
import app.ixlatec.ErrorMapping
import app.ixlatec.LinkState
import app.ixlatec.SyncStatus

import asn1.Asn1ApplicationSpecific
import asn1.Asn1Boolean
import asn1.Asn1Encodable
import asn1.Asn1Enumerated
import asn1.Asn1External
import asn1.Asn1GeneralizedTime
import asn1.Asn1Integer
import asn1.Asn1ObjectIdentifier
import asn1.Asn1OctetString
import asn1.Asn1Primitive
import asn1.Asn1Sequence
import asn1.Asn1Set
import asn1.Asn1TaggedObject
import asn1.Asn1UtcTime
import asn1.BerApplicationSpecific
import asn1.BerOctetString
import asn1.BerSequence
import asn1.BerSet
import asn1.BerTaggedObject
import asn1.DerApplicationSpecific
import asn1.DerBitString
import asn1.DerBmpString
import asn1.DerGraphicString
import asn1.DerIa5String
import asn1.DerNull
import asn1.DerPrintableString
import asn1.DerSequence
import asn1.DerSet
import asn1.DerT61String
import asn1.DerUtf8String
import asn1.DerVideotexString
import asn1.DerVisibleString

import builtins.BuiltInTypes
import callbacks.Operation
import checks.SymbolChecks
import components.BaseContainer
import components.ComponentCreator
import components.DependencyContainer
import contexts.ConditionalContext
import contexts.ContextEntry
import contexts.ContextSource
import contexts.FilterContext
import contexts.RulesetContext
import contexts.StaticContext
import descriptors.CallableSymbol
import descriptors.ClassSymbol
import descriptors.SymbolKind
import dagger.internal.Factory
import entities.Entity
import factory.FactoryResult
import factory.InstanceSource
import hex.Hex
import holders.ValueHolder
import impl.ValueParameterSymbol
import iterables.CollectionSizes
import iterables.Zips

import java.io.IOException
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

import lifecycle.ContextCallbacks
import lists.ListFactory
import logging.LogHelper
import io.reactivex.functions.Function
import accountui.AccountModel
import accountui.AppModel
import motion.MotionListener

import org.json.JSONArray
import org.json.JSONObject

import params.ParameterData
import payload.ContextJson
import payload.TrackerPayload
import registry.Registry
import resolution.DescriptorLookup
import scopes.ClassMemberScope
import sdk.NullMarker
import sdk.SdkLoggers
import search.PartnerList
import search.SearchModel
import settings.AppPreferences
import settings.FeatureState
import state.AccountState
import storage.LazyValue
import strings.ByteArrays
import strings.Strings
import tasks.TaskContinuation
import tasks.TaskResult
import tasks.TaskResults
import tracking.fragment.ActivityLifecycleTracker
import tuples.ValuePair
import versioning.VersionProvider
import wrappers.EntityWrapper
import writers.EventWriter

/**
 * Each interface method is a stateless adapter: a cast, a constructor call, a pass-through or an
 * empty body, so any instance behaves the same as any other.
 */
class ErrorLogger : IntMapper, MotionListener, VersionProvider, Dispatchable, Factory,
    Function, ContextCallbacks, ListFactory, InstanceSource, TaskContinuation, ComponentCreator, ActivityLifecycleTracker {

    /**
     * Returns silently when the preferences singleton is not yet available, so callers that run
     * before it exists lose the timestamp rather than crash.
     */
    fun saveLastActivity(timestamp: Long) {
        if (AppPreferences.getInstance() == null) return
        val preferences = AppPreferences.getInstance()
        // The value goes into the shared editor; apply() then commits it asynchronously, so a read
        // straight after may still see the old value in another process.
        preferences.editor.putLong("last_activity", timestamp)
        preferences.editor.apply()
    }

    /**
     * Reads the flag live from the FeatureState singleton on every call; nothing is cached here.
     */
    fun isFlagEnabled(): Boolean {
        return FeatureState.getInstance().enabled
    }

    /**
     * Unwraps an EntityWrapper to its entity; any other input, or a wrapped value that is not an
     * Entity, fails with ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return (o as EntityWrapper).entity as Entity
    }

    /**
     * Treats the dispatched object as a Sink and releases it; a non-Sink argument throws
     * ClassCastException.
     */
    override fun dispatch(o: Any?) {
        (o as Sink).release()
    }

    /**
     * Lifecycle callbacks are intentionally empty here, so attaching or detaching does nothing.
     */
    override fun onAttach(context: Context) {
    }

    override fun onDetach(context: Context) {
    }

    /**
     * Pulls the Context registered in the container and hands it to s3_2; the container must be a
     * BaseContainer or the cast throws.
     */
    override fun create(container: DependencyContainer): Any {
        return s3_2((container as BaseContainer).get(Context::class.java))
    }

    /**
     * Each call returns a new, empty, mutable list.
     */
    override fun createList(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Both writers are ignored.
     */
    override fun handleWriters(logWriter: EventWriter, rumWriter: EventWriter) {
    }

    override fun get(): Any {
        return ValueHolder()
    }

    /**
     * The cast only checks the argument's type, and null passes because the target is nullable;
     * the continuation always yields a completed result holding null.
     */
    override fun then(o: Any?): TaskResult {
        o as com.google.firebase.remoteconfig.internal.a_2.a_3?
        return TaskResults.forValue(null)
    }

    /**
     * Identity mapping, for example 7 maps to 7.
     */
    override fun transform(value: Int): Int {
        return value
    }

    override fun newInstance(): Any {
        return FactoryResult()
    }

    companion object {

        /**
         * Backing field for getInstance; it stays null until the first getInstance call.
         */
        @JvmField
        var instance: ErrorLogger? = null

        /**
         * DEFAULT, SHARED, PRIMARY, SECONDARY and ALTERNATE are each separate instances created
         * when the companion loads, and none of them is the object getInstance returns.
         */
        @JvmField
        val DEFAULT = ErrorLogger()

        @JvmField
        val SHARED = ErrorLogger()

        @JvmField
        val PRIMARY = ErrorLogger()

        @JvmField
        val SECONDARY = ErrorLogger()

        @JvmField
        val ALTERNATE = ErrorLogger()

        @JvmField
        val REGISTRY = Registry()

        /**
         * Collects one entry per static context into a new list, in the order the contexts arrive;
         * an empty context list yields an empty list.
         */
        @JvmStatic
        fun buildSnowplowEvents(event: TrackerPayload, events: List<ContextEntry>): ArrayList<Any?> {
            val payloads = ArrayList<Any?>()
            // The event type is taken from the "e" entry and is null when the payload has none.
            val eventType = event.values.get("e") as String?
            // Get schema from UE event if available
            val ueSchema = try {
                val data = if (event.values.containsKey("ue_pr")) {
                    val json = event.values.get("ue_pr") as String
                    val jsonObj = JSONObject(json)
                    jsonObj.getJSONObject("data").getString("schema")
                } else if (event.values.containsKey("ue_px")) {
                    val base64 = event.values.get("ue_px") as String
                    // The decoded bytes become a String in the platform default charset before
                    // JSON parsing.
                    val jsonStr = String(Base64.decode(base64, Base64.DEFAULT))
                    val jsonObj = JSONObject(jsonStr)
                    jsonObj.getJSONObject("data").getString("schema")
                } else {
                    "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4"
                }
                data
            } catch (e: Exception) {
                ""
            }

            // Static contexts are added, while conditional contexts other than the two kinds that
            // throw are skipped, as are entries of any other type.
            for (entry in events) {
                when (entry) {
                    is StaticContext -> addSnowplowEvent(event, payloads, entry, eventType, ueSchema)
                    is ConditionalContext -> {
                        // these context kinds always fail with a NullPointerException
                        when (entry) {
                            is FilterContext -> throw NullPointerException()
                            is RulesetContext -> throw NullPointerException()
                            else -> {
                            }
                        }
                    }
                }
            }
            return payloads
        }

        /**
         * A ContextSource adds its resolved value, and a ContextJson is added as-is. Any other
         * StaticContext adds nothing, and the event, name and schema arguments do not affect the
         * result.
         */
        private fun addSnowplowEvent(
            event: TrackerPayload,
            payloads: ArrayList<Any?>,
            payload: StaticContext,
            eventName: String?,
            schema: String
        ) {
            when (payload) {
                is ContextSource -> {
                    payloads.add(payload.resolve())
                }
                is ContextJson -> payloads.add(payload)
            }
        }

        /**
         * Converts a value to a Gson element recursively, and the branch order decides the result.
         * The three null forms come first, then boxed primitives, String and Date, then
         * collections and maps, then existing Gson and org.json values, and finally a string
         * fallback.
         */
        @JvmStatic
        fun toJsonElement(json: Any?): JsonElement {
            return when {
                json == NullMarker.VALUE -> JsonNull.INSTANCE
                json == null -> JsonNull.INSTANCE
                json == JsonNull.INSTANCE -> JsonNull.INSTANCE
                json is Boolean -> JsonPrimitive(json)
                // The Number cast keeps numeric JSON types, so 5 becomes the JSON number 5 rather
                // than the string "5".
                json is Int -> JsonPrimitive(json as Number)
                json is Long -> JsonPrimitive(json as Number)
                json is Float -> JsonPrimitive(json as Number)
                json is Double -> JsonPrimitive(json as Number)
                json is String -> JsonPrimitive(json)
                // Dates become their epoch-millisecond count as a JSON number.
                json is Date -> JsonPrimitive(json.time)
                json is Iterable<*> ->
                    JsonArray().apply {
                        for (element in json) {
                            add(toJsonElement(element))
                        }
                    }
                json is Map<*, *> ->
                    JsonObject().apply {
                        // Keys are stringified, so a null key becomes "null". If two keys
                        // stringify the same, the later one replaces the earlier in the Gson
                        // object.
                        for ((key, value) in json.entries) {
                            add(key.toString(), toJsonElement(value))
                        }
                    }
                json is JsonObject -> json
                json is JsonArray -> json
                json is JsonPrimitive -> json
                json is JSONObject ->
                    JsonObject().apply {
                        // The org.json object is walked key by key, and each value is converted
                        // through the same rules.
                        var keys = json.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            add(key, toJsonElement(json.get(key)))
                        }
                    }

                json is JSONArray ->
                    JsonArray().apply {
                        for (i in 0 until json.length()) {
                            add(toJsonElement(json.get(i)))
                        }
                    }

                else -> JsonPrimitive(json.toString())
            }
        }

        /**
         * Attaches the span to the first case-insensitive match of the keyword and leaves the text
         * unchanged when there is no match. For example, keyword "terms" in "Read the Terms" is
         * found at 9, so the span covers 9 to 14.
         */
        @JvmStatic
        fun linkSpan(text: Spannable, keyword: String, fragment: ClickableSpan) {
            var i = text.indexOf(keyword.toString(), 0, true)

            if (i >= 0) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the match outside the
                // span.
                text.setSpan(fragment, i, i + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Always writes under the key "value". Only Double and Long keep their numeric type, so an
         * Int 5 is stored as the string "5".
         */
        @JvmStatic
        fun putBundleValue(bundle: Bundle, v: Any) {
            when (v) {
                is Double -> bundle.putDouble("value", v)
                is Long -> bundle.putLong("value", v)
                else -> bundle.putString("value", v.toString())
            }
        }

        /**
         * Returns the default when the key is missing or maps to null. Otherwise it returns the
         * stored value only if it is an instance of clazz; for example, a Long stored where String
         * is expected throws IllegalStateException naming the key and both types.
         */
        @JvmStatic
        fun getTypedBundleValue(
            data: Bundle,
            key: String,
            clazz: Class<*>,
            default: Any?
        ): Any? {
            // Bundle.get returns the raw boxed value, so the type check below compares against
            // wrapper classes.
            var data = data.get(key)
            return when {
                data == null -> default
                !clazz.isAssignableFrom(data.javaClass) -> throw IllegalStateException(
                    java.lang.String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key,
                        clazz!!.getCanonicalName(),
                        data.javaClass.getCanonicalName()
                    )
                )
                else -> data
            }
        }

        /**
         * Pushes one account snapshot into the app, search and account models, then decides on a
         * single error to show. A null account produces a state with all account-derived fields
         * null, which ends in clearError.
         */
        @JvmStatic
        fun updateAccountState(
            appModel: AppModel,
            accountModel: AccountModel,
            searchModel: SearchModel,
            partner: PartnerList.Partner,
            account: Account?,
            brokerName: String?,
            exceptionHandler: ExceptionHandler?,
            mask: Int
        ) {
            // bit 0x20 of mask drops the broker name, bit 0x40 drops the handler
            val resolvedBrokerName = if ((mask and 0x20) != 0) null else brokerName
            val handler = if ((mask and 0x40) != 0) null else exceptionHandler

            // Partner details and status always come from the partner; the connection, id and sync
            // fields are null whenever the account or the nested object is missing.
            val accountState = AccountState(
                partner.details,
                partner.status,
                account?.connection()?.state(),
                account?.connection()?.errorCode(),
                account?.accountId(),
                account?.syncResult()?.status(),
                account?.syncResult()?.errorCode()
            )

            // The state, broker name, id and account are published before the error decision, so
            // observers see the new account before showError or clearError runs.
            appModel.accountState.update(accountState)

            appModel.brokerName = resolvedBrokerName
            // The search model only receives the state for searchable partners and keeps its
            // previous selection otherwise.
            if (partner.details.isSearchable()) {
                searchModel.selectedAccountState = accountState
            }

            appModel.accountId.update(account?.accountId())
            // The user id is cleared to null when there is no account; if the segment is null,
            // nothing is set.
            Belsaro.getInstance().segment?.userId = account?.accountId() ?: null

            accountModel.account.update(account)

            // A connection error wins over a sync error, but only when the account reports its
            // error as visible. A hidden connection error falls through to the sync check.
            when {
                accountState.linkState == LinkState.ERROR && (account?.isErrorVisible() == true) -> {
                    var code = accountState.linkErrorCode
                    if (code == null) {
                        handler?.captureMessage(
                            "An account is in a connection error status without an associated error code. " +
                                    "Default error code being used."
                        )
                        // When the code is missing, the system error code is used; the message is
                        // captured only if the handler survived the mask, so with bit 0x40 set the
                        // fallback is silent.
                        code = ErrorMapping.ErrorCode.SYSTEM_ERROR.raw
                    }
                    accountModel.showError(code)
                }
                accountState.syncStatus == SyncStatus.ERROR -> {
                    var code = accountState.syncErrorCode
                    if (code == null) {
                        handler?.captureMessage(
                            "An account is in a PD error status without an associated error code. " +
                                    "Default error code being used."
                        )
                        code = ErrorMapping.ErrorCode.SYSTEM_ERROR.raw
                    }
                    accountModel.showError(code)
                }
                else -> accountModel.clearError()
            }
        }

        /**
         * Constructed values are parsed as a sequence, a header line is written, and each child is
         * dumped four spaces deeper. Primitive values print on one line with their octets in hex.
         */
        @JvmStatic
        fun appendApplicationSpecificDump(unknownTag: String, indent: String, o: Asn1Primitive, nl: String): String {
            val app = Asn1ApplicationSpecific.from(o)
            val buf = StringBuffer()

            if (app.constructed) {
                try {
                    val s = Asn1Sequence.from(app.contents())
                    buf.append(indent + unknownTag + " ApplicationSpecific[" + app.tag + "]" + nl)
                    val e = s.objects()
                    while (e.hasMoreElements()) {
                        appendAsn1Dump(indent + "    ", e.nextElement() as Asn1Primitive, buf)
                    }
                } catch (ex: IOException) {
                    // A parse failure writes the exception text into the same buffer, so the
                    // output may contain the header followed by the error.
                    buf.append(ex)
                }

                return buf.toString()
            } else {
                // Copies the octets before hex encoding them, and the caller's label prefix (for
                // example "BER") precedes the tag.
                return indent + unknownTag + " ApplicationSpecific[" + app.tag + "] (" +
                        Strings.fromBytes(Hex.encode(ByteArrays.copyOf(app.octets))) + ")" + nl
            }
        }

        /**
         * Lazily creates one instance on the first call and returns that same instance afterwards.
         */
        @JvmStatic
        fun getInstance(): ErrorLogger {
            if (instance == null) {
                instance = ErrorLogger()
            }
            return instance!!
        }

        /**
         * Builds new parameter symbols for newOwner by pairing each new type with the old
         * descriptor at the same position. The name, annotations and other attributes are kept
         * from the old parameter, while the type and default flag come from the new data.
         */
        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: Collection<ParameterData>,
            oldValueParameters: Collection<ValueParameterDescriptor>,
            newOwner: CallableSymbol
        ): List<ValueParameterSymbol> {
            val pairs: List<*> = Zips.zip(newValueParameterTypes, oldValueParameters)
            // The capacity is only a sizing hint taken from the paired list.
            val result = ArrayList<ValueParameterSymbol>(CollectionSizes.sizeOrDefault(pairs, 10))
            for (item in pairs) {
                val pair = item as ValuePair
                val newParameter = pair.first as ParameterData
                val oldParameter = pair.second as ValueParameterDescriptor

                result.add(
                    ValueParameterSymbol(
                        newOwner,
                        null,
                        oldParameter.i(),
                        oldParameter.annotations,
                        oldParameter.name,
                        newParameter.type,
                        newParameter.declaresDefault,
                        oldParameter.q0(),
                        oldParameter.p0(),
                        if (oldParameter.t0() != null) {
                            DescriptorLookup.moduleOf(newOwner).builtIns().arrayElementType(newParameter.type)
                        } else {
                            null
                        },
                        oldParameter.g()
                    )
                )
            }
            return result
        }

        /**
         * Delegate getter shape: the property argument is ignored, and each read calls the lazy
         * value's invoke().
         */
        @JvmStatic
        fun getValue(dependency: LazyValue<out Any?>, p: KProperty<*>): Any? {
            return dependency.invoke()
        }

        /**
         * Checks y² ≡ x³ + ax + b (mod p). For example, with p = 97, a = 2 and b = 3, the point
         * (3, 6) gives 36 on both sides and returns true.
         */
        @JvmStatic
        fun isPointOnCurve(x: BigInteger, y: BigInteger, spec: ECParameterSpec): Boolean {
            val curve = spec.curve
            val a = curve.a
            val b = curve.b
            // Only prime-field curves are supported; a curve over any other field type throws
            // ClassCastException here.
            val p = (curve.field as ECFieldFp).p
            return y.pow(2).mod(p).equals(x.pow(3).add(a.multiply(x)).add(b).mod(p))
        }

        /**
         * Walks up the class hierarchy. At each level it takes the first supertype that is not Any
         * and is class-like, returns that class's member scope if it is a ClassMemberScope, and
         * otherwise repeats from that class. It returns null when a level has no such supertype.
         */
        @JvmStatic
        fun findEnclosingClassScope(descriptor: ClassSymbol): ClassMemberScope? {
            var superClass: ClassSymbol? = null
            for (type in descriptor.defaultType().typeConstructor().supertypes()) {
                if (BuiltInTypes.isAny(type)) continue

                val classifier = type.typeConstructor().classifier()
                if (SymbolChecks.isKind(classifier, SymbolKind.CLASS) || SymbolChecks.isClassLike(classifier)) {
                    superClass = classifier as ClassSymbol
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val scope: MemberScope = superClass.memberScope()
            return scope as? ClassMemberScope ?: findEnclosingClassScope(superClass)
        }

        /**
         * True when preferences are unavailable or the stored sort action is 0; a value never
         * saved also reads as 0, so it counts as the default.
         */
        @JvmStatic
        fun isDefaultSortOrder(): Boolean {
            if (AppPreferences.getInstance() == null) return true
            return AppPreferences.getInstance().preferences.getInt("last_sort_by_action", 0) == 0
        }

        /**
         * Silently does nothing before the preferences singleton exists; otherwise the write is
         * committed asynchronously by apply().
         */
        @JvmStatic
        fun saveSortByAction(sortByAction: Int) {
            if (AppPreferences.getInstance() == null) return
            AppPreferences.getInstance().editor.putInt("last_sort_by_action", sortByAction).apply()
        }

        /**
         * Formats in the device's default time zone as eight digits (year, month, day), returning
         * null if formatting throws.
         */
        @JvmStatic
        fun formatDate(currentTimeMillis: Long): String? {
            return try {
                SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(currentTimeMillis))
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Runs the operation at most three times, at least timeoutMs apart, stopping at the first
         * true result. For example, with 500 ms it runs at once and then re-checks the clock in a
         * loop until 500 ms have passed before the next try; three false results give false.
         */
        @JvmStatic
        fun retryOperation(timeoutMs: Long, operation: Operation): Boolean {
            var completed = false
            var attempt = 1
            // the first attempt runs immediately
            var lastAttemptTime = System.currentTimeMillis() - timeoutMs

            while (attempt <= 3 && !completed) {
                // Until the gap has elapsed, the loop spins without sleeping or counting an
                // attempt.
                if (System.currentTimeMillis() - lastAttemptTime >= timeoutMs) {
                    try {
                        // A non-Boolean result fails this cast, which the catch below treats like
                        // any other exception.
                        completed = operation.invoke() as Boolean
                    } catch (ex: Exception) {
                        LogHelper.error(SdkLoggers.INTERNAL, "Internal operation failed", ex, 4)
                        // Any exception is logged and ends the retries at once, regardless of
                        // remaining attempts.
                        return false
                    }

                    lastAttemptTime = System.currentTimeMillis()
                    attempt++
                }
            }

            return completed
        }

        /**
         * A null message is logged as an empty string, since Log rejects null; logInfo does the
         * same.
         */
        @JvmStatic
        fun logError(tag: String, message: String?) {
            Log.e(tag, message ?: "")
        }

        @JvmStatic
        fun logInfo(tag: String, message: String?) {
            Log.i(tag, message ?: "")
        }

        /**
         * Accepts a primitive directly or converts an encodable to its primitive, then dumps it
         * from zero indent; any other object gets a short descriptive string instead of an
         * exception.
         */
        @JvmStatic
        fun toAsn1String(o: Any): String {
            var primitive: Asn1Primitive
            if (o is Asn1Primitive) {
                primitive = o
            } else if (o is Asn1Encodable) {
                primitive = o.toPrimitive()
            } else {
                return "unknown object type " + o.toString()
            }
            val buf = StringBuffer()
            appendAsn1Dump("", primitive, buf)
            return buf.toString()
        }

        /**
         * Writes one line per node, indenting children four spaces per level. For example, a DER
         * sequence holding the integer 5 prints "DER Sequence" and then "    Integer(5)". Subclass
         * checks come before their base types so that the BER and DER labels are chosen correctly.
         */
        @JvmStatic
        fun appendAsn1Dump(indent: String, o: Asn1Primitive, buf: StringBuffer) {
            val nl: String = Strings.LINE_SEPARATOR
            if (o is Asn1Sequence) {
                val e = o.objects()
                val tab = "$indent    "
                buf.append(indent)
                if (o is BerSequence) {
                    buf.append("BER Sequence")
                } else if (o is DerSequence) {
                    buf.append("DER Sequence")
                } else {
                    buf.append("Sequence")
                }
                buf.append(nl)
                while (e.hasMoreElements()) {
                    val obj = e.nextElement()
                    // Inside sequences, both a null element and the DER NULL singleton print as
                    // "NULL"; sets only treat a plain null this way.
                    if (obj == null || obj == DerNull.INSTANCE) {
                        buf.append(tab)
                        buf.append("NULL")
                        buf.append(nl)
                    } else {
                        appendAsn1Dump(
                            tab,
                            ((if (obj is Asn1Primitive) obj else (obj as Asn1Encodable).toPrimitive())), buf
                        )
                    }
                }
            } else if (o is Asn1TaggedObject) {
                val tab = "$indent    "
                buf.append(indent)
                if (o is BerTaggedObject) {
                    buf.append("BER Tagged [")
                } else {
                    buf.append("Tagged [")
                }
                val ato: Asn1TaggedObject = o
                buf.append(Integer.toString(ato.tagNo))
                buf.append(']')
                // Explicit tags print just the number, for example "Tagged [3]", while implicit
                // ones add " IMPLICIT ". The base object is dumped on the next indent level either
                // way.
                if (!ato.explicit) {
                    buf.append(" IMPLICIT ")
                }
                buf.append(nl)
                appendAsn1Dump(tab, ato.baseObject(), buf)
            } else if (o is Asn1Set) {
                val tab = "$indent    "
                buf.append(indent)
                if (o is BerSet) {
                    buf.append("BER Set")
                } else if (o is DerSet) {
                    buf.append("DER Set")
                } else {
                    buf.append("Set")
                }
                buf.append(nl)
                for (obj in o.elements) {
                    if (obj == null) {
                        buf.append(tab)
                        buf.append("NULL")
                        buf.append(nl)
                    } else {
                        appendAsn1Dump(
                            tab,
                            (if (obj is Asn1Primitive) obj else obj.toPrimitive()), buf
                        )
                    }
                }
            } else if (o is Asn1OctetString) {
                buf.append(indent)
                // Octet strings show only their byte count, never their content.
                if (o is BerOctetString) {
                    buf.append("BER Constructed Octet String[")
                        .append(
                            o.octets().size
                        ).append("] ")
                } else {
                    buf.append("DER Octet String[")
                        .append(
                            o.octets().size
                        ).append("] ")
                }
                buf.append(nl)
            } else if (o is DerBitString) {
                // Prints the byte length of the bit data and the number of pad bits.
                buf.append(indent)
                    .append("DER Bit String[" + o.bitBytes().size + ", " + o.padBits + "] ")
                buf.append(nl)
            } else if (o is Asn1ObjectIdentifier) {
                buf.append(indent + "ObjectIdentifier(" + o.identifier + ")" + nl)
            } else if (o is Asn1Boolean) {
                buf.append(indent + "Boolean(" + o.isTrue() + ")" + nl)
            } else if (o is Asn1Integer) {
                buf.append(indent + "Integer(" + o.value() + ")" + nl)
            } else if (o is DerIa5String) {
                buf.append(indent + "IA5String(" + o.stringValue() + ") " + nl)
            } else if (o is DerUtf8String) {
                buf.append(indent + "UTF8String(" + o.stringValue() + ") " + nl)
            } else if (o is DerPrintableString) {
                buf.append(indent + "PrintableString(" + o.stringValue() + ") " + nl)
            } else if (o is DerVisibleString) {
                buf.append(indent + "VisibleString(" + o.stringValue() + ") " + nl)
            } else if (o is DerBmpString) {
                buf.append(indent + "BMPString(" + o.stringValue() + ") " + nl)
            } else if (o is DerT61String) {
                buf.append(indent + "T61String(" + o.stringValue() + ") " + nl)
            } else if (o is DerGraphicString) {
                buf.append(indent + "GraphicString(" + o.stringValue() + ") " + nl)
            } else if (o is DerVideotexString) {
                buf.append(indent + "VideotexString(" + o.stringValue() + ") " + nl)
            } else if (o is Asn1UtcTime) {
                buf.append(indent + "UTCTime(" + o.time() + ") " + nl)
            } else if (o is Asn1GeneralizedTime) {
                buf.append(indent + "GeneralizedTime(" + o.timeString() + ") " + nl)
            } else if (o is BerApplicationSpecific) {
                buf.append(
                    appendApplicationSpecificDump(
                        "BER", indent, o, nl
                    )
                )
            } else if (o is DerApplicationSpecific) {
                buf.append(
                    appendApplicationSpecificDump(
                        "", indent, o, nl
                    )
                )
            } else if (o is Asn1Enumerated) {
                // The raw bytes are read as a signed two's-complement BigInteger, so a single byte
                // 0xFF prints as -1.
                buf.append(indent)
                    .append("DER Enumerated(" + BigInteger(o.bytes) + ")")
                    .append(nl)
            } else if (o is Asn1External) {
                // The references, the optional descriptor and the encoding are printed one level
                // deeper, followed by the external content dumped recursively.
                val tab = "$indent    "
                buf.append(indent + "External " + nl)
                if (o.directReference != null) {
                    buf.append(tab + "Direct Reference: " + o.directReference.identifier + nl)
                }
                if (o.indirectReference != null) {
                    buf.append(tab + "Indirect Reference: " + o.indirectReference.toString() + nl)
                }
                if (o.dataValueDescriptor != null) {
                    appendAsn1Dump(tab, o.dataValueDescriptor!!, buf)
                }
                buf.append(tab + "Encoding: " + o.encoding + nl)
                appendAsn1Dump(tab, o.externalContent, buf)
            } else {
                // Types not matched above fall back to their own toString() on one line.
                buf.append(indent + o.toString() + nl)
            }
        }
    }
}
