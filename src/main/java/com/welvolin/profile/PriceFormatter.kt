package com.welvolin.profile

import ah0.u0_2
import android.app.Activity
import android.content.Context
import android.os.Binder
import android.os.RemoteException
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.m0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.t0_2
import androidx.lifecycle.v0_2
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.lanlazo.obrerio.workflow.util.FragmentViewBindingDelegate
import app.concurrent.c1_2
import app.concurrent.e1_2
import kotlin.math.pow
import kotlin.reflect.KClass
import app.measurement.proto.i9_2
import app.measurement.proto.x2
import dagger.internal.Factory
import org.koin.core.scope.Scope

class PriceFormatter : c1_2, Factory, l8.g_2 {

    override fun zza(): Any? {
        e1_2.b
        return i9_2.b.a.zza().zza()
    }

    override fun a(): l8.b_2 {
        return u0_2()
    }

    override fun b(): l8.c_2<Boolean> {
        return l8.e_2<Boolean>()
    }

    override fun get(): Any {
        return uk.a_2()
    }

    fun toConstructorDescriptors(vararg parameters: String): Array<String> =
        parameters.map { "<init>($it)V" }.toTypedArray()

    fun qualifyNames(internalName: String, vararg names: String): Set<String> =
        names.mapTo(mutableSetOf()) { "$internalName.$it" }

    fun javaLangNames(subName: String, vararg names: String): Set<String> =
        qualifyNames("java/lang/$subName", *names)

    fun javaUtilNames(subName: String, vararg names: String): Set<String> =
        qualifyNames("java/util/$subName", *names)

    companion object {

        // This must be assigned before javaCameraUpdate is called; it stays null until then.
        @JvmField
        var cameraUpdateFactory: be.a_2? = null

        @JvmField
        val primaryInstance: PriceFormatter = PriceFormatter()

        @JvmField
        val secondaryInstance: PriceFormatter = PriceFormatter()

        @JvmField
        val tertiaryInstance: PriceFormatter = PriceFormatter()

        @JvmStatic
        fun combineHashes(vararg others: Any?): Int {
            var h = 0
            for (o in others) {
                if (o != null) {
                    var hashCode = o.hashCode()
                    // An Int contributes its own value rather than a computed hash.
                    if (o is Int) {
                        hashCode = o
                    }
                    // Nulls are skipped and order matters. Example: combineHashes(5) gives 0 xor
                    // (5 - 1640531527 + 0 + 0) = -1640531522.
                    h = h xor (hashCode - 1640531527 + (h shl 6) + (h shr 2))
                }
            }
            return h
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            if (activity != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
            }
        }

        @JvmStatic
        fun Any?.checkNotNull(errorMessageTemplate: String, errorMessageArg: Any?): Any {
            if (this == null) {
                require(errorMessageTemplate.contains("%s")) {
                    "errorMessageTemplate has no format specifiers"
                }
                if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
                    val canonicalName = (errorMessageArg as Class<*>).canonicalName
                    throw NullPointerException(errorMessageTemplate.replace("%s", canonicalName))
                }
                throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
            }
            return this
        }

        @JvmStatic
        fun Class<*>.toClassId(): tf0.f_2 {
            // Strip array layers first, counting them, so the element type can be resolved on its
            // own.
            var kind: Class<*> = this
            var arrayDimensions = 0
            while (kind.isArray) {
                arrayDimensions++
                kind = kind.componentType
            }

            if (kind.isPrimitive) {
                if (kind == Void.TYPE) {
                    return tf0.f_2(of0.b_2.l(ne0.k_2.a_2.e.i()), arrayDimensions)
                }
                val primitiveType = wf0.c_2.get(kind.name).primitiveType
                // The innermost primitive array counts as one dimension, so int[][] becomes the
                // primitive array type with one remaining dimension.
                if (arrayDimensions > 0) {
                    return tf0.f_2(of0.b_2.l(primitiveType.arrayTypeFqName), arrayDimensions - 1)
                }
                return tf0.f_2(of0.b_2.l(primitiveType.typeFqName), arrayDimensions)
            }

            val javaClassId = we0.b_2.a(kind)
            val kotlinClassId = pe0.c_2.a.g(javaClassId.b())
            // The Kotlin id is used when the Java id maps to one; otherwise the Java id is kept.
            return tf0.f_2(kotlinClassId ?: javaClassId, arrayDimensions)
        }

        @JvmStatic
        fun kj.c_2.toEscapedStringLiteral(): String =
            buildString(size()) {
                for (index in 0 until this@toEscapedStringLiteral.size()) {
                    when (val byte = this@toEscapedStringLiteral.d(index)) {
                        '\n'.code.toByte() -> {
                            append("\\n")
                        }

                        '\r'.code.toByte() -> {
                            append("\\r")
                        }

                        '\t'.code.toByte() -> {
                            append("\\t")
                        }

                        '\u000b'.code.toByte() -> {
                            append("\\v")
                        }

                        '\u000c'.code.toByte() -> {
                            append("\\f")
                        }

                        '\u0007'.code.toByte() -> {
                            append("\\a")
                        }

                        '\u0008'.code.toByte() -> {
                            append("\\b")
                        }

                        '\"'.code.toByte() -> {
                            append("\\\"")
                        }

                        '\''.code.toByte() -> {
                            append("\\\'")
                        }

                        '\\'.code.toByte() -> {
                            append("\\\\")
                        }

                        // Other non-printable bytes become a backslash and three octal digits of
                        // the low eight bits, so the first digit needs only two bits. Example:
                        // byte -1 (0xFF) becomes \377 and byte 0 becomes \000.
                        !in 32..126 -> {
                            append('\\')
                            append('0' + (byte.toInt().ushr(6) and 3))
                            append('0' + (byte.toInt().ushr(3) and 7))
                            append('0' + (byte.toInt() and 7))
                        }

                        else -> {
                            append(byte.toInt().toChar())
                        }
                    }
                }
            }

        @JvmStatic
        fun interpolateColor(f: Float, fromColor: Int, toColor: Int): Int {
            // Equal colors return as is, skipping the round trip through linear space.
            if (fromColor == toColor) {
                return fromColor
            }

            // Extract components and convert to linear RGB space.
            val aStart = (fromColor shr 24 and 0xFF) / 255f
            val rStart = srgbToLinear((fromColor shr 16 and 0xFF) / 255f)
            val gStart = srgbToLinear((fromColor shr 8 and 0xFF) / 255f)
            val bStart = srgbToLinear((fromColor shr 0 and 0xFF) / 255f)
            val aEnd = (toColor shr 24 and 0xFF) / 255f
            val rEnd = srgbToLinear((toColor shr 16 and 0xFF) / 255f)
            val gEnd = srgbToLinear((toColor shr 8 and 0xFF) / 255f)
            val bEnd = srgbToLinear((toColor shr 0 and 0xFF) / 255f)

            // Interpolate components in linear RGB space.
            val a = m0_2.b(aEnd, aStart, f, aStart)
            val r = m0_2.b(rEnd, rStart, f, rStart)
            val g = m0_2.b(gEnd, gStart, f, gStart)
            val b = m0_2.b(bEnd, bStart, f, bStart)

            // Convert back to gamma space and return the interpolated color.
            return Math.round(a * 255) shl 24 or (Math.round(linearToSrgb(r) * 255) shl 16) or (Math.round(linearToSrgb(g) * 255) shl 8) or Math.round(linearToSrgb(b) * 255)
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // Input is a channel in 0..1. Below 0.04045 the curve is linear; above it, 0.5 maps to
            // ((0.555) / 1.055)^2.4, about 0.214.
            return if (c <= 0.04045f) {
                c / 12.92f
            } else {
                ((c + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // This inverts srgbToLinear, so 0.214 maps back to about 0.5.
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (c.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        @JvmStatic
        fun <T : Any> viewModelFactory(owner: v0_2, clazz: KClass<T>, scope: Scope): t0_2.b_2 {
            val parameters = vm0.a_2(clazz, owner, null)
            return wm0.a_2(scope, parameters)
        }

        /** A map marker at the given position. */
        @JvmStatic
        fun toMarkerOptions(position: LatLng): MarkerOptions = MarkerOptions().position(position)

        @JvmStatic
        fun LatLng.javaCameraUpdate(): c1.d_2 = try {
            val factory = cameraUpdateFactory
            xc.s.k(factory, "CameraUpdateFactory is not initialized")
            c1.d_2(factory!!.q1(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        @JvmStatic
        fun visitAnnotation(
            visitor: hf0.j_2.c_2,
            annotation: Annotation
        ) {
            val annotationClass = annotation.annotationClass.java
            val argumentVisitor = visitor.a(we0.b_2.a(annotationClass), ve0.b_2(annotation))
            if (argumentVisitor != null) {
                visitAnnotationArguments(argumentVisitor, annotation, annotationClass)
            }
        }

        @JvmStatic
        fun visitAnnotationArguments(
            visitor: hf0.j_2.a_2,
            annotation: Annotation,
            annotationClass: Class<*>
        ) {
            // Each declared method of the annotation type is one argument. An argument whose
            // getter throws IllegalAccessException is skipped, and the others are still visited.
            for (method in annotationClass.declaredMethods) {
                val value: Any = try {
                    // Annotation arguments can never be null, so the result is asserted non-null.
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }

                val name = of0.f_2.i(method.name)
                visitValue(visitor, name, value)
            }

            // This closes the visitor, and it runs only after every argument has been reported.
            visitor.a()
        }

        private fun visitValue(
            visitor: hf0.j_2.a_2,
            name: of0.f_2,
            value: Any
        ) {
            val valueClass: Class<*> = value.javaClass
            when {
                valueClass == Class::class.java -> visitor.e(name, (value as Class<*>).toClassId())
                ve0.f_2.a.contains(valueClass) -> visitor.f(name, value)
                Enum::class.java.isAssignableFrom(valueClass) -> {
                    // An enum constant with its own body is an anonymous subclass whose isEnum is
                    // false, so its enclosing class names the enum.
                    val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                    visitor.d(name, we0.b_2.a(enumClass), of0.f_2.i((value as Enum<*>).name))
                }

                Annotation::class.java.isAssignableFrom(valueClass) -> {
                    // A runtime annotation value implements exactly one interface, its annotation
                    // type.
                    val annotationClass: Class<*> = valueClass.interfaces.single()
                    val visitor2 = visitor
                        .b(name, we0.b_2.a(annotationClass)) ?: return
                    visitAnnotationArguments(
                        visitor2,
                        value as Annotation, annotationClass
                    )
                }

                valueClass.isArray -> {
                    val visitor2 =
                        visitor
                            .c(name) ?: return
                    // The component type, not each element, decides how every element is reported.
                    val componentType = valueClass.componentType
                    when {
                        componentType.isEnum -> {
                            val enumClassId = we0.b_2.a(componentType)
                            for (enumValue in value as Array<*>) {
                                visitor2.c(enumClassId, of0.f_2.i((enumValue as Enum<*>).name))
                            }
                        }

                        componentType == Class::class.java -> {
                            for (klass in value as Array<*>) {
                                visitor2.d((klass as Class<*>).toClassId())
                            }
                        }

                        Annotation::class.java.isAssignableFrom(componentType) -> {
                            for (element in value as Array<*>) {
                                val visitor3 = visitor2
                                    .b(we0.b_2.a(componentType)) ?: continue
                                visitAnnotationArguments(
                                    visitor3,
                                    element as Annotation, componentType
                                )
                            }
                        }

                        else -> {
                            for (primitive in value as Array<*>) {
                                visitor2.e(primitive)
                            }
                        }
                    }

                    // This closes the array visitor after all elements have been reported.
                    visitor2.a()
                }

                else -> {
                    // Any value kind not matched above aborts the whole visit.
                    throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                }
            }
        }

        /** formats [d2] to a two decimal number  */
        @JvmStatic
        fun formatTwoDecimals(d2: Double) = "%,.2f".format(d2)

        /** interpret [cents] into a formatted monetary value with two decimal places  */
        @JvmStatic
        fun formatCents(cents: Int): String = "%,.2f".format(cents / 100.0)

        @JvmStatic
        fun formatCentsOptionalDecimals(cents: Int): String =
            if (cents % 100 == 0) (cents / 100).toString() else "%,.2f".format(cents / 100.0)

        /** format [number] as a compact count, such as 12K or 3M  */
        @JvmStatic
        fun formatCompactCount(number: Int): String =
            if (number >= 1_000_000) "${number / 1_000_000}M"
            else if (number >= 1_000) "${number / 1_000}K"
            else "$number"

        /** Runs [supplier], retrying with the caller's identity cleared if the first call is denied. */
        @JvmStatic
        fun callWithoutCallingIdentity(supplier: x2): Any? {
            // Only a SecurityException triggers the retry. An exception from the retry propagates,
            // and the identity is restored in every case.
            return try {
                supplier.zza()
            } catch (se: SecurityException) {
                val token = Binder.clearCallingIdentity()
                try {
                    supplier.zza()
                } finally {
                    Binder.restoreCallingIdentity(token)
                }
            }
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed as an exclusive end. Negative values are not
            // checked here.
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        @JvmStatic
        fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
            FragmentViewBindingDelegate(this, viewBindingFactory)
    }
}
