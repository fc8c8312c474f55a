package com.welvolin.graphql.api

import a6.p_2
import adapters.DataResponseFieldMapper
import adapters.OperationNames
import androidx.camera.core.p0_2
import callbacks.VariablesAdapter
import com.welvolin.graphql.api.type.PublicCancelRentalInput
import i5.d_2
import i5.e_2
import i5.g_2
import i5.h_2
import i5.i_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import java.io.IOException
import k5.f_2

data class CancelRentalMutation(
    val input: PublicCancelRentalInput
) : g_2<CancelRentalMutation.Data, CancelRentalMutation.Data, h_2.b_2> {
    override fun responseFieldMapper(): m_2<Data> = DataResponseFieldMapper.instance

    override fun wrapData(data: Data): Data = data

    override fun name(): i_2 = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Built once per instance and excluded from serialization; valueMap reads input on each call,
     * so it always reflects this instance's input.
     */
    @Transient
    private val variables: h_2.b_2 = object : h_2.b_2() {
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // The key must match the $input variable declared in QUERY_DOCUMENT and the
                // variableName used by the response field argument.
                put("input", input)
            }
        }

        override fun marshaller(): d_2 = VariablesAdapter(this@CancelRentalMutation, 2)
    }

    @Throws(IOException::class)
    fun parse(source: ci0.g_2): k_2<Data> = parse(source, p_2.b)

    @Throws(IOException::class)
    fun parse(source: ci0.g_2, scalarTypeAdapters: p_2): k_2<Data> =
        f_2.a(source, this, scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): h_2.b_2 {
        return this.variables
    }

    data class Data(
        val publicCancelRental: PublicCancelRental?
    ) : h_2.a_2 {
        fun marshaller(): n_2 = com.facebook.g_2(this, 3)

        companion object {
            // The field is read with where bound to the input variable and is marked nullable, so
            // a null result yields a Data whose publicCancelRental is null.
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                android.support.v4.media.session.b_2.b(
                    "where",
                    mapOf(
                        "kind" to "Variable",
                        "variableName" to "input"
                    ),
                    "publicCancelRental",
                    "publicCancelRental",
                    true
                )
            )

            // Field order in RESPONSE_FIELDS is positional: index 0 must stay publicCancelRental
            // for both reading and marshal.
            operator fun invoke(reader: o_2): Data {
                return Data(
                    publicCancelRental = reader.e(
                        RESPONSE_FIELDS[0],
                        com.facebook.appevents.internal.a_2.e
                    )
                )
            }

            // Reads the nested publicCancelRental object.
            fun readPublicCancelRental(reader: o_2): PublicCancelRental = PublicCancelRental(reader)

            fun marshal(data: Data, writer: i5.p_2) {
                // A null publicCancelRental passes a null marshaller, which writes the field as
                // null.
                writer.g(RESPONSE_FIELDS[0], data.publicCancelRental?.marshaller())
            }
        }
    }

    data class PublicCancelRental(
        val __typename: String,
        val code: String?,
        val success: Boolean?,
        val message: String?
    ) {
        fun marshaller(): n_2 = p0_2(this, 1)

        companion object {
            // Only __typename is non-nullable; code, success and message may be absent, and the
            // indices used by invoke and marshal depend on this order.
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.i("__typename", "__typename", null, false),
                l_2.i("code", "code", null, true),
                l_2.a("success", "success", null, true),
                l_2.i("message", "message", null, true)
            )

            operator fun invoke(reader: o_2): PublicCancelRental {
                // Reads follow RESPONSE_FIELDS order, with success read as a Boolean and the rest
                // as strings.
                return PublicCancelRental(
                    __typename = reader.f(RESPONSE_FIELDS[0]),
                    code = reader.f(RESPONSE_FIELDS[1]),
                    success = reader.c(RESPONSE_FIELDS[2]),
                    message = reader.f(RESPONSE_FIELDS[3])
                )
            }

            fun marshal(data: PublicCancelRental, writer: i5.p_2) {
                writer.h(RESPONSE_FIELDS[0], data.__typename)
                writer.h(RESPONSE_FIELDS[1], data.code)
                writer.h(RESPONSE_FIELDS[2], data.success)
                writer.h(RESPONSE_FIELDS[3], data.message)
            }
        }
    }

    companion object {
        /**
         * Sent as the operation's identifier; it has to change whenever QUERY_DOCUMENT changes, or
         * the two will describe different operations.
         */
        const val OPERATION_ID: String = "84557bea3cb06c0c9a2c885f091bca470b08426a2e7663c4f1c27ef9b1a67a42"

        // Collapses the document's whitespace runs into single spaces.
        val QUERY_DOCUMENT: String = """
            mutation CancelRental(${'$'}input: PublicCancelRentalInput!) {
              publicCancelRental(where: ${'$'}input) {
                __typename
                code
                success
                message
              }
            }
        """.trimIndent().replace("\\s *".toRegex(), " ")

        val OPERATION_NAME: i_2 = OperationNames.CANCEL_RENTAL

        fun operationName(): String = "CancelRental"

        fun mapResponse(reader: o_2): Data = Data(reader)

        // Writes the operation variables.
        @Throws(IOException::class)
        fun marshal(data: CancelRentalMutation, writer: e_2) {
            // Writes the input under the same name that valueMap and the query document use.
            writer.b("input", data.input.marshaller())
        }
    }
}
