/*
 * Builds the shared HTTP stack and holds a set of unrelated static helpers in one companion
 * object. builder() returns an unbuilt OkHttpClient.Builder with timeouts, TLS settings and an
 * ordered interceptor chain; callers build it and pass the client to createRetrofitBuilder(),
 * which adds Gson, RxJava2 and the base URL. Most other helpers do arithmetic on 283-bit binary
 * polynomials stored as five 64-bit words. multiplyLimbs and squareLimbs produce wide unreduced
 * results, reduceLimbs folds them back to five words, and multiplyAndReduce, squareAndReduce and
 * squareRepeated chain the two steps through scratch arrays. Instances hold no fields: run() does
 * nothing, and get() and construct() return a fresh object on each call.
 */
package app.net.util

import app.deeplink.api.AuthHeaderInterceptor

import com.belsaro.data.network.interceptors.ErrorRetryInterceptor

import retrofit2.converter.gson.GsonConverterFactory

import app.support3.UserAgentInterceptor

import org.bouncycastle.math.raw.Interleave

import com.facebook.stetho.okhttp3.StethoInterceptor

import com.google.gson.GsonBuilder

import com.google.gson.internal.ObjectConstructor

import com.welvolin.utils.android.ActivityResultDispatcher

import java.util.ArrayDeque

import java.util.Collections

import java.util.HashSet

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import okhttp3.logging.HttpLoggingInterceptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

import kotlin.reflect.jvm.internal.impl.descriptors.Modality

import retrofit2.Retrofit

import dagger.internal.Factory

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import security.SslConfig as TlsConfig

open class HttpClientBuilder : Runnable, ObjectConstructor<Any>, Factory<Any> {

    override fun run() {
    }

    companion object {
        /**
         * Seven distinct instances (ACCESSOR_A to E, FACTORY_K, FACTORY_L) are created when the
         * companion initializes; they behave identically because the class has no state.
         */
        @JvmField
        val ACCESSOR_A =
            HttpClientBuilder()
        @JvmField
        val ACCESSOR_B =
            HttpClientBuilder()
        @JvmField
        val ACCESSOR_C =
            HttpClientBuilder()

        @JvmField
        val ACCESSOR_D =
            HttpClientBuilder()

        @JvmField
        val ACCESSOR_E =
            HttpClientBuilder()

        /**
         * The builder is returned unbuilt so callers can add settings before build(). Application
         * interceptors run in the order added: user agent, error retry, auth header, the TlsConfig
         * interceptor, then logging last, so the log shows the request after the earlier
         * interceptors have changed it. Stetho is a network interceptor, so it sees the request as
         * it goes over the connection. Connect, read and write each wait up to 60 seconds.
         */
        @JvmStatic
        fun builder(): OkHttpClient.Builder {
            return OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(UserAgentInterceptor())
                .addInterceptor(ErrorRetryInterceptor())
                .addInterceptor(AuthHeaderInterceptor())
                .addNetworkInterceptor(StethoInterceptor())
                .sslSocketFactory(TlsConfig.getSSLSocketFactory(), TlsConfig.trustManager)
                .addInterceptor(TlsConfig.getInterceptor())
                .addInterceptor(HttpLoggingInterceptor().also {
                    it.level = HttpLoggingInterceptor.Level.HEADERS
                    // The Authorization value is masked in the log; bodies are not logged.
                    it.redactHeader("Authorization")
                })
        }

        /**
         * The passed client is used instead of one Retrofit would create. The base URL is whatever
         * ServerSettings.url returns for the given default, and the caller must still call
         * build().
         */
        @JvmStatic
        fun createRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder {
            return Retrofit.Builder().apply {
                addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                baseUrl(com.lanletor.coremodule.core.ServerSettings.url("https://idp.rental.example/"))
                client(okHttpClient)
            }
        }


        @JvmField
        val ANNEXB_START_CODE: ByteArray = byteArrayOf(0, 0, 0, 1)
        @JvmField
        val SAMPLE_RATES = intArrayOf(
            96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350
        )
        @JvmField
        val CHANNEL_CONFIG_TABLE = intArrayOf(
            0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1,
            7, 8, -1, 8, -1
        )


        @JvmField
        val FIELD_CONSTANTS = longArrayOf(
            878416384462358536L, 3513665537849438403L, -9076969306111048948L, 585610922974906400L,
            34087042L
        )
        /**
         * Lowercase digits indexed by a nibble value from 0 to 15, so byteToHex always produces
         * lowercase output.
         */
        @JvmField
        val HEX_DIGIT_CHARS: CharArray =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val FACTORY_K: HttpClientBuilder =
            HttpClientBuilder()

        @JvmField
        val FACTORY_L: HttpClientBuilder =
            HttpClientBuilder()

        /**
         * Worked example: byte 0xA5 is -91, whose Int form is 0xFFFFFFA5. Shifting right by 4
         * gives 0xFFFFFFFA, masking leaves 10 ('a'), and the low nibble is 5, so the result is
         * "a5". Every byte yields exactly two characters.
         */
        @JvmStatic
        fun byteToHex(value: Byte): String {
            // Bitwise AND to avoid sign extension issues
            val hex = CharArray(2)
            val intValue = value.toInt()
            hex[0] = HEX_DIGIT_CHARS[(intValue shr 4) and 0xF]  // Use intValue for shifts and masks
            hex[1] = HEX_DIGIT_CHARS[intValue and 0xF]
            return String(hex)
        }

        /**
         * Splits a value packed into five 64-bit words into 57-bit limbs: a[0] gets bits 0..56,
         * a[1] gets bits 57..113, and so on, each limb joining the top of one word with the bottom
         * of the next. a[4] is not masked because it holds only what lies above bit 227.
         */
        @JvmStatic
        fun expandLimbs(x: LongArray, a: LongArray) {
            val x0: Long = x[0]
            val x1: Long = x[1]
            val x2: Long = x[2]
            val x3: Long = x[3]
            val x4: Long = x[4]
            a[0] = x0 and 0x1FFFFFFFFFFFFFFL
            a[1] = ((x1 shl 7) xor (x0 ushr 57)) and 0x1FFFFFFFFFFFFFFL
            a[2] = ((x2 shl 14) xor (x1 ushr 50)) and 0x1FFFFFFFFFFFFFFL
            a[3] = ((x3 shl 21) xor (x2 ushr 43)) and 0x1FFFFFFFFFFFFFFL
            a[4] = (x4 shl 28) xor (x3 ushr 36)
        }

        /**
         * z may be the same array as x or y, since each index is read before it is written; for
         * binary polynomials this XOR is addition.
         */
        @JvmStatic
        fun xor(x: LongArray, y: LongArray, z: LongArray) {
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = x[3] xor y[3]
            z[4] = x[4] xor y[4]
            z[5] = x[5] xor y[5]
            z[6] = x[6] xor y[6]
            z[7] = x[7] xor y[7]
            z[8] = x[8] xor y[8]
        }

        // Carry-less product of two 57-bit words, stored in c[cOff] and c[cOff + 1]
        @JvmStatic
        fun multiplyWord(a: Long, b: Long, c: LongArray, cOff: Int) {
            // u[k] is the carry-less product of b and the 3-bit value k, for example u[3] = (b shl
            // 1) xor b, so each 3-bit slice of a is multiplied by a table lookup.
            val u = LongArray(8)
            u[1] = b
            u[2] = u[1] shl 1
            u[3] = u[2] xor b
            u[4] = u[2] shl 1
            u[5] = u[4] xor b
            u[6] = u[3] shl 1
            u[7] = u[6] xor b

            var v: Long = a
            var s = u[v.toInt() and 7]
            var t: Long = 0

            // j runs 48, 39, 30, 21, 12, 3, covering bits 3..56 of a in 9-bit slices after the
            // seed handles bits 0..2. On the JVM, ushr -j shifts by 64 - j, so for j = 48 the term
            // g ushr 16 keeps into t exactly what g shl 48 drops from s.
            var j = 48
            do {
                val ui: Int = v.ushr(j).toInt()

                val g: Long = u[ui and 7] xor (u[(ui ushr 3) and 7] shl 3) xor (u[(ui ushr 6) and 7] shl 6)

                s = s xor (g shl j)
                t = t xor (g ushr -j)
                j -= 9
            } while (j > 0)

            // Shifting u by 6 can push bits past 63 when bit 56 of b is set. b shl 7 moves that
            // bit to the sign position and shr 63 spreads it, so extracted is all ones only in
            // that case; the masked bits of a, moved down by 8, then add the dropped terms to the
            // high word.
            val mask: Long = 0x0100804020100800L
            val shiftedB: Long = b shl 7
            val extracted: Long = (shiftedB shr 63)
            val selectedBits = (v and mask) and extracted

            // The low 57 bits stay in c[cOff] and everything above moves into c[cOff + 1],
            // matching the limb spacing that multiplyLimbs recombines.
            c[cOff] = s and 0x1FFFFFFFFFFFFFFL

            c[cOff + 1] = (((selectedBits ushr 8) xor t) shl 7) xor (s ushr 57)
        }

        /**
         * No bounds check of its own: len 0 returns true, and an offset out of range throws from
         * the array access. It returns false at the first mismatch.
         */
        @JvmStatic
        fun regionEquals(
            buf1: ByteArray, off1: Int,
            buf2: ByteArray, off2: Int, len: Int,
        ): Boolean {
            for (i in 0..<len) {
                if (buf1[i + off1] != buf2[i + off2]) {
                    return false
                }
            }
            return true
        }

        /**
         * Squaring a binary polynomial moves bit i to bit 2i, so each word expands to two. Only
         * the low 32 bits of x[4] are used, which fill zz[8] alone and give nine unreduced words
         * for reduceLimbs.
         */
        @JvmStatic
        fun squareLimbs(x: LongArray, zz: LongArray) {
            Interleave.expand64To128(x[0], zz, 0)
            Interleave.expand64To128(x[1], zz, 2)
            Interleave.expand64To128(x[2], zz, 4)
            Interleave.expand64To128(x[3], zz, 6)
            zz[8] = Interleave.expand32to64(x[4].toInt())
        }

        /**
         * Always returns a new mutable HashSet with no defined order, even when no elements are
         * given.
         */
        @JvmStatic
        fun hashSetOf(vararg elements: Any?): HashSet<Any?> =
            kotlin.collections.hashSetOf(*elements)

        /**
         * Example: 0x11223344 becomes 0x44332211. -0x1000000 is 0xFF000000 as an Int, and ushr
         * moves the top byte down without copying the sign bit.
         */
        @JvmStatic
        fun reverseBytes(i: Int): Int {
            val b0 = i and 0xff
            val b1 = i and 0xff00
            val b2 = i and 0xff0000
            val b3 = i and -0x1000000
            return b0 shl 24 or (b1 shl 8) or (b2 ushr 8) or (b3 ushr 24)
        }

        /**
         * Enum classes count as not final even when their modality is FINAL.
         */
        @JvmStatic
        fun isFinalClass(klass: ClassDescriptor): Boolean =
            klass.modality == Modality.FINAL && klass.kind != ClassKind.ENUM_CLASS

        // Reduces a 9-word value modulo x^283 + x^12 + x^7 + x^5 + 1 into 5 words
        @JvmStatic
        fun reduceLimbs(a: LongArray, r: LongArray) {
            // Words above bit 283 are folded with x^283 = x^12 + x^7 + x^5 + 1. a[5] starts at bit
            // 320 = 283 + 37, so it lands in word 0 shifted by 37, 42, 44 and 49, and its overflow
            // goes to word 1 through ushr 27, 22, 20 and 15.
            val a0: Long = a[0]
            val a1: Long = a[1]
            val a2: Long = a[2]
            val a3: Long = a[3]
            val a4: Long = a[4]
            val a5: Long = a[5]
            val a6: Long = a[6]
            val a7: Long = a[7]
            val a8: Long = a[8]
            // Folding a[8] can set bits of word 4 at 27 and above (positions 283 and up). t8 takes
            // those bits and folds them a second time into r[0] with shifts of 0, 5, 7 and 12;
            // r[4] keeps 27 bits, giving 256 + 27 = 283.
            val t4: Long = a4 xor ((a8 ushr 27) xor (a8 ushr 22) xor (a8 ushr 20) xor (a8 ushr 15))
            val t8: Long = t4 ushr 27

            r[0] = a0 xor ((a5 shl 37) xor (a5 shl 42) xor (a5 shl 44) xor (a5 shl 49)) xor
                    t8 xor (t8 shl 5) xor (t8 shl 7) xor (t8 shl 12)
            r[1] = a1 xor ((a6 shl 37) xor (a6 shl 42) xor (a6 shl 44) xor (a6 shl 49)) xor
                    ((a5 ushr 27) xor (a5 ushr 22) xor (a5 ushr 20) xor (a5 ushr 15))
            r[2] = a2 xor ((a7 shl 37) xor (a7 shl 42) xor (a7 shl 44) xor (a7 shl 49)) xor
                    ((a6 ushr 27) xor (a6 ushr 22) xor (a6 ushr 20) xor (a6 ushr 15))
            r[3] = a3 xor ((a8 shl 37) xor (a8 shl 42) xor (a8 shl 44) xor (a8 shl 49)) xor
                    ((a7 ushr 27) xor (a7 ushr 22) xor (a7 ushr 20) xor (a7 ushr 15))
            r[4] = t4 and 0x07FFFFFFL
        }

        // Multiplies two 5-word values into a 10-word product using word-level Karatsuba
        @JvmStatic
        fun multiplyLimbs(x: LongArray, y: LongArray, z: LongArray) {
            // c receives 13 two-word products: the five matching limb pairs in c[0..9] and eight
            // products of XOR-combined limbs in c[10..25]. Because addition is XOR, the cross
            // terms come from XORing these products instead of from all 25 limb pairs.
            val a = LongArray(5)
            val b = LongArray(5)

            expandLimbs(x, a)
            expandLimbs(y, b)

            val c = LongArray(26)
            multiplyWord(a[0], b[0], c, 0)
            multiplyWord(a[1], b[1], c, 2)
            multiplyWord(a[2], b[2], c, 4)
            multiplyWord(a[3], b[3], c, 6)
            multiplyWord(a[4], b[4], c, 8)

            val a01: Long = a[0] xor a[1]
            val b01: Long = b[0] xor b[1]
            val a02: Long = a[0] xor a[2]
            val b02: Long = b[0] xor b[2]
            val a24: Long = a[2] xor a[4]
            val b24: Long = b[2] xor b[4]
            val a34: Long = a[3] xor a[4]
            val b34: Long = b[3] xor b[4]

            multiplyWord(a02 xor a[3], b02 xor b[3], c, 18)
            multiplyWord(a24 xor a[1], b24 xor b[1], c, 20)

            val a0134: Long = a01 xor a34
            val b0134: Long = b01 xor b34
            val a01234: Long = a0134 xor a[2]
            val b01234: Long = b[2] xor b0134

            multiplyWord(a0134, b0134, c, 22)
            multiplyWord(a01234, b01234, c, 24)
            multiplyWord(a01, b01, c, 10)
            multiplyWord(a02, b02, c, 12)
            multiplyWord(a24, b24, c, 14)
            multiplyWord(a34, b34, c, 16)

            // z[0..9] first hold coefficients at 57-bit limb positions, and each may be wider than
            // 57 bits.
            z[0] = c[0]
            z[9] = c[9]

            val c01: Long = c[0] xor c[1]
            val c012: Long = c[2] xor c01
            val z1: Long = c[10] xor c012
            z[1] = z1
            val c34: Long = c[3] xor c[4]
            val z2: Long = c012 xor (c34 xor (c[11] xor c[12]))
            z[2] = z2
            val c56: Long = c[5] xor c[6]
            val c0134568: Long = c01 xor c34 xor c56 xor c[8]
            val c1314: Long = c[13] xor c[14]
            z[3] = c0134568 xor c1314 xor (c[18] xor c[22] xor c[24])
            val c789: Long = c[7] xor c[8] xor c[9]
            val z8: Long = c789 xor c[17]
            z[8] = z8
            val z7: Long = c789 xor c56 xor (c[15] xor c[16])
            z[7] = z7
            val z17: Long = z1 xor z7
            val c1920: Long = c[19] xor c[20]
            val c2524: Long = c[25] xor c[24]
            val c1823: Long = c[18] xor c[23]
            val c19202425: Long = c1920 xor c2524
            z[4] = c19202425 xor c1823 xor z17
            z[5] = z2 xor z8 xor c19202425 xor (c[21] xor c[22])
            z[6] = c0134568 xor c[0] xor c[9] xor c1314 xor c[21] xor c[23] xor c[25]

            // Repacks the words so that word i starts at bit 57i: z[1] puts its low bits into z[0]
            // with shl 57 and the rest with ushr 7, and so on. reduceLimbs reads only z[0..8].
            val z0: Long = z[0]
            val z1w: Long = z[1]
            val z2w: Long = z[2]
            val z3: Long = z[3]
            val z4: Long = z[4]
            val z5: Long = z[5]
            val z6: Long = z[6]
            val z7w: Long = z[7]
            val z8w: Long = z[8]
            val z9: Long = z[9]

            z[0] = z0 xor (z1w shl 57)
            z[1] = (z1w ushr 7) xor (z2w shl 50)
            z[2] = (z2w ushr 14) xor (z3 shl 43)
            z[3] = (z3 ushr 21) xor (z4 shl 36)
            z[4] = (z4 ushr 28) xor (z5 shl 29)
            z[5] = (z5 ushr 35) xor (z6 shl 22)
            z[6] = (z6 ushr 42) xor (z7w shl 15)
            z[7] = (z7w ushr 49) xor (z8w shl 8)
            z[8] = (z8w ushr 56) xor (z9 shl 1)
            z[9] = z9 ushr 63
        }

        @JvmStatic
        fun squareAndReduce(a: LongArray, r: LongArray) {
            val t = LongArray(9)
            squareLimbs(a, t)
            reduceLimbs(t, r)
        }

        @JvmStatic
        fun multiplyAndReduce(
            x: LongArray,
            y: LongArray,
            r: LongArray,
        ) {
            // t needs ten words for multiplyLimbs, while reduceLimbs reads only the first nine.
            val t = LongArray(10)
            multiplyLimbs(x, y, t)
            reduceLimbs(t, r)
        }

        // Adds the unreduced product of x and y into zz
        @JvmStatic
        fun multiplyAccumulate(
            x: LongArray,
            y: LongArray,
            zz: LongArray,
        ) {
            // zz needs at least nine words. xor adds only indices 0..8, and the sum stays
            // unreduced until a later reduceLimbs call.
            val t = LongArray(10)
            multiplyLimbs(x, y, t)
            xor(zz, t, zz)
        }

        @JvmStatic
        fun squareRepeated(
            x: LongArray,
            n: Int,
            z: LongArray,
        ) {
            // Computes x^(2^n) by n squarings. The first squaring always runs, so n of 0 or less
            // still squares once. z may be x, because each step writes into t before reduceLimbs
            // writes z.
            val t = LongArray(9)
            squareLimbs(x, t)
            reduceLimbs(t, z)
            for (i in 1..<n) {
                squareLimbs(z, t)
                reduceLimbs(t, z)
            }
        }

        /**
         * Returns the element as non-null Any, or throws with a message such as "at index 3".
         */
        @JvmStatic
        fun requireNotNullAt(element: Any?, index: Int): Any {
            if (element == null) {
                throw NullPointerException("at index $index")
            }
            return element
        }

        /**
         * An empty collection gives true. Otherwise each element is cast to Boolean and the check
         * stops at the first false; a null or non-Boolean element makes the cast throw.
         */
        @JvmStatic
        fun allTrue(iterable: Iterable<*>): Boolean =
            (iterable is Collection<*> && iterable.isEmpty()) || iterable.all { predicate -> predicate as Boolean }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

        /**
         * toSet drops duplicates and keeps the order in which elements first appear; no elements
         * gives the shared empty set.
         */
        @JvmStatic
        fun setOfAll(vararg elements: Any?): Set<Any?> =
            if (elements.size > 0) elements.toSet() else emptySet()

        /**
         * The infix or binds tighter than <, so the first test is negative if either offset or
         * byteCount is. Example: size=10, offset=4, byteCount=7 throws because 10 - 4 = 6 < 7.
         * Once offset <= size holds, size - offset cannot overflow.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }
    }


    /**
     * Creates a new ActivityResultDispatcher on each call.
     */
    override fun get(): Any {
        return ActivityResultDispatcher()
    }

    /**
     * Returns a new empty ArrayDeque on each call; java.util.ArrayDeque rejects null elements even
     * though the type argument is Any?.
     */
    override fun construct(): Any {
        return ArrayDeque<Any?>()
    }
}
