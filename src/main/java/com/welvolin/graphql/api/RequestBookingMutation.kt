package com.welvolin.graphql.api

import a6.p_2
import com.welvolin.graphql.api.fragment.RentalInfo
import com.welvolin.graphql.api.type.RequestBookingInput
import i5.d_2
import i5.g_2
import i5.h_2
import i5.i_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import k5.f_2
import java.io.IOException
import java.util.LinkedHashMap

data class RequestBookingMutation(val data: RequestBookingInput) : g_2<RequestBookingMutation.Data, RequestBookingMutation.Data, h_2.b_2> {

    data class Data(
        val requestBooking: RequestBooking?,
    ) : h_2.a_2 {

        override fun marshaller(): n_2 {
            return n_2 { writer ->
                val field = RESPONSE_FIELDS[0]
                val v = this@Data.requestBooking
                // A null requestBooking passes a null marshaller, so the field is still written,
                // just without content.
                val marshaller = v?.marshaller()
                val responseWriter = writer as x5.b_2
                responseWriter.g(field, marshaller)
            }
        }

        companion object {
            /**
             * The argument map binds the field argument "data" to the operation variable "data".
             * Renaming either side here, in QUERY_DOCUMENT or in the variables map, breaks the
             * binding.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l_2.h("requestBooking", "requestBooking", mapOf(Pair("data", mapOf(Pair("kind", "Variable"), Pair("variableName", "data")))), true)
            )

            operator fun invoke(reader: o_2): Data {
                // requestBooking is nullable, and a missing value yields Data with a null
                // requestBooking rather than failing.
                val requestBooking = reader.e<RequestBooking>(RESPONSE_FIELDS[0]) { reader -> RequestBooking.invoke(reader) }
                return Data(requestBooking)
            }
        }
    }

    data class RequestBooking(
        val __typename: String,
        val code: String?,
        val success: Boolean?,
        val message: String?,
        val rental: Rental?,
    ) {

        fun marshaller(): n_2 {
            return n_2 { writer ->
                val fieldArray = RESPONSE_FIELDS
                val responseWriter = writer as x5.b_2
                // The write order and indexes here mirror invoke, so a marshalled object keeps the
                // same field layout it was read from.
                responseWriter.h(fieldArray[0], this@RequestBooking.__typename)
                responseWriter.h(fieldArray[1], this@RequestBooking.code)
                responseWriter.h(fieldArray[2], this@RequestBooking.success)
                responseWriter.h(fieldArray[3], this@RequestBooking.message)
                val v = this@RequestBooking.rental
                val marshaller: n_2? = v?.marshaller()
                responseWriter.g(fieldArray[4], marshaller)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l_2.i("__typename", "__typename", null, false),
                l_2.i("code", "code", null, true),
                l_2.a("success", "success", null, true),
                l_2.i("message", "message", null, true),
                l_2.h("rental", "rental", null, true)
            )

            /**
             * Each read uses its RESPONSE_FIELDS index. Reordering that array without updating
             * these indexes would read values into the wrong properties.
             */
            operator fun invoke(reader: o_2): RequestBooking {
                // __typename is declared non-null, while code, success, message and rental may all
                // be absent.
                val typename = reader.f(RESPONSE_FIELDS[0])
                val code = reader.f(RESPONSE_FIELDS[1])
                val success = reader.c(RESPONSE_FIELDS[2])
                val message = reader.f(RESPONSE_FIELDS[3])
                val rental = reader.e<Rental>(RESPONSE_FIELDS[4]) { reader -> Rental.invoke(reader) }
                return RequestBooking(typename, code, success, message, rental)
            }
        }
    }

    data class Rental(
        val __typename: String,
        val fragments: Fragments,
    ) {

        fun marshaller(): n_2 {
            return n_2 { writer ->
                val field = RESPONSE_FIELDS[0]
                val v = this@Rental.__typename
                val responseWriter = writer as x5.b_2
                responseWriter.h(field, v)
                val marshaller: n_2 = this@Rental.fragments.marshaller()
                // The fragment writes into this same writer, so its fields sit beside __typename
                // at one level, mirroring how they were read.
                marshaller.f(writer)
            }
        }

        data class Fragments(
            val rentalInfo: RentalInfo,
        ) {

            fun marshaller(): n_2 {
                return n_2 { writer ->
                    val marshaller = this@Fragments.rentalInfo.marshaller()
                    val responseWriter = writer as x5.b_2
                    responseWriter.d(marshaller)
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    l_2.e(
                        listOf(
                            l_2.b_2.a(arrayOf("Rental"))
                        )
                    )
                )

                operator fun invoke(reader: o_2): Fragments {
                    // Fragments requires a non-null RentalInfo, and the only type condition listed
                    // is "Rental", matching the fragment declared in QUERY_DOCUMENT.
                    val rentalInfo = reader.g<RentalInfo>(RESPONSE_FIELDS[0]) { reader -> RentalInfo.invoke(reader) }
                    return Fragments(rentalInfo)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                l_2.i("__typename", "__typename", null, false)
            )

            operator fun invoke(reader: o_2): Rental {
                val typename = reader.f(RESPONSE_FIELDS[0])
                // Fragment fields are read from the same reader as __typename, because the
                // fragment spreads its fields into the rental object rather than nesting them
                // under a key of its own.
                val fragments = Fragments.invoke(reader)
                return Rental(typename, fragments)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): m_2<Data> = m_2 { Data.invoke(it) }

    /**
     * The variables object is excluded from serialization, and the mutation's data property
     * remains the single source for both valueMap and marshaller.
     */
    @Transient
    private val variables: h_2.b_2 = object: h_2.b_2() {

        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String,Any?>()
            // This key must equal the $data variable declared in QUERY_DOCUMENT.
            val name: String = "data"
            val value = this@RequestBookingMutation.data
            map.put(name, value)
            return map
        }

        override fun marshaller(): d_2 {
            return d_2 { writer ->
                writer.b("data", this@RequestBookingMutation.data.marshaller())
            }
        }
    }

    override fun variables(): h_2.b_2 = variables

    /**
     * No wrapping is applied, so the parsed Data is returned as is.
     */
    override fun wrapData(data: Data): Data {
        return data
    }

    @Throws(IOException::class)
    fun parse(
        source: ci0.g_2,
        scalarTypeAdapters: p_2
    ): k_2<Data> {
        // This can throw IOException while reading the source, and the exception propagates to the
        // caller.
        return f_2.a(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: ci0.g_2): k_2<Data> {
        // This overload parses with the default scalar adapters p_2.b.
        return this.parse(source, p_2.b)
    }

    override fun name(): i_2 = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    companion object {
        const val OPERATION_ID: String = 
            "2a3d7a7ca2b2f537e20b820f2ccdc530d18119c8ddf6b2159140f43d2547a7c2"

        // Whitespace runs are collapsed so the document is sent on a single line.
        val QUERY_DOCUMENT: String = (
            "mutation RequestBooking(\$data: RequestBookingInput!) {\n" +
            "  requestBooking(data: \$data) {\n" +
            "    __typename\n" +
            "    code\n" +
            "    success\n" +
            "    message\n" +
            "    rental {\n" +
            "      __typename\n" +
            "      ...rentalInfo\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment rentalInfo on Rental {\n" +
            "  __typename\n" +
            "  createdAt\n" +
            "  status\n" +
            "  rentalPeriods {\n" +
            "    __typename\n" +
            "    createdAt\n" +
            "    startDate\n" +
            "    endDate\n" +
            "    numDays\n" +
            "    type\n" +
            "    rentalContract {\n" +
            "      __typename\n" +
            "      url\n" +
            "    }\n" +
            "  }\n" +
            "}"
        ).replace("\\s *".toRegex(), " ")

        val OPERATION_NAME: i_2 = i_2 { "RequestBooking" }
    }
}
