/*
 * Sends a booking request as a GraphQL mutation and turns the server's JSON reply into typed
 * Kotlin objects. The operation object holds the input, exposes it as the "data" variable and
 * supplies the query text, name and id. Outgoing requests go through composeRequestBody. Replies
 * go through parse, then responseFieldMapper, then Data.invoke, which reads RequestBooking, then
 * Rental, then its RentalInfo fragment, in a nested chain. Each response class pairs a
 * RESPONSE_FIELDS table with an invoke reader and a marshaller, and all three rely on the same
 * field order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters as p_2
import com.welvolin.graphql.api.fragment.RentalInfo
import com.welvolin.graphql.api.type.RequestBookingInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response as k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import java.util.LinkedHashMap
import com.apollographql.apollo.internal.response.RealResponseWriter
import okio.BufferedSource

/**
 * The single constructor argument is both the value of the "$data" variable and the source for
 * valueMap and the input marshaller, so there is no other state to set before sending.
 */
data class RequestBookingMutation(val data: RequestBookingInput) : Mutation<RequestBookingMutation.Data, RequestBookingMutation.Data, Operation.Variables> {

    /**
     * Root of the reply. requestBooking is null when the server returns null for that field, which
     * the nullable flag in RESPONSE_FIELDS allows.
     */
    data class Data(
        val requestBooking: RequestBooking?,
    ) : Operation.Data {

        override fun marshaller(): n_2 {
            // When requestBooking is null the marshaller passed to writeObject is also null, so
            // the field is written as an explicit null rather than omitted.
            return n_2 { writer ->
                val field = RESPONSE_FIELDS[0]
                val v = this@Data.requestBooking
                val marshaller = v?.marshaller()
                val responseWriter = writer
                responseWriter.writeObject(field, marshaller)
            }
        }

        companion object {
    @JvmStatic fun marshal(value: Data, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
            /**
             * The argument map binds the field's "data" argument to the operation variable named
             * "data", which is the same key that valueMap and the input marshaller produce.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("requestBooking", "requestBooking", mapOf(Pair("data", mapOf(Pair("kind", "Variable"), Pair("variableName", "data")))), true, null)
            )

            operator fun invoke(reader: o_2): Data {
                val requestBooking = reader.readObject<RequestBooking>(RESPONSE_FIELDS[0]) { reader -> RequestBooking.invoke(reader) }
                return Data(requestBooking)
            }
        }
    }

    /**
     * Payload of the mutation: status code, success flag, message and the created rental, each of
     * which may be null except __typename.
     */
    data class RequestBooking(
        val __typename: String,
        val code: String?,
        val success: Boolean?,
        val message: String?,
        val rental: Rental?,
    ) {

        fun marshaller(): n_2 {
            // Writes go in RESPONSE_FIELDS index order 0 to 4, matching the read order in invoke,
            // so a written object reads back field for field.
            return n_2 { writer ->
                val fieldArray = RESPONSE_FIELDS
                val responseWriter = writer
                responseWriter.writeString(fieldArray[0], this@RequestBooking.__typename)
                responseWriter.writeString(fieldArray[1], this@RequestBooking.code)
                responseWriter.writeBoolean(fieldArray[2], this@RequestBooking.success)
                responseWriter.writeString(fieldArray[3], this@RequestBooking.message)
                val v = this@RequestBooking.rental
                val marshaller: n_2? = v?.marshaller()
                responseWriter.writeObject(fieldArray[4], marshaller)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forBoolean("success", "success", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forObject("rental", "rental", null, true, null)
            )

            operator fun invoke(reader: o_2): RequestBooking {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val code = reader.readString(RESPONSE_FIELDS[1])
                val success = reader.readBoolean(RESPONSE_FIELDS[2])
                val message = reader.readString(RESPONSE_FIELDS[3])
                val rental = reader.readObject<Rental>(RESPONSE_FIELDS[4]) { reader -> Rental.invoke(reader) }
                // Only __typename is forced non-null; if the reader yields null for it, the !!
                // throws a NullPointerException and parsing of the whole reply fails.
                return RequestBooking(typename!!, code, success, message, rental)
            }
        }
    }

    /**
     * The rental carries no scalar fields of its own here; everything beyond __typename comes in
     * through the rentalInfo fragment.
     */
    data class Rental(
        val __typename: String,
        val fragments: Fragments,
    ) {

        fun marshaller(): n_2 {
            return n_2 { writer ->
                val field = RESPONSE_FIELDS[0]
                val v = this@Rental.__typename
                val responseWriter = writer
                responseWriter.writeString(field, v)
                // The fragment marshaller writes into the same writer, not a nested object, so the
                // fragment's fields end up beside __typename at the same level.
                val marshaller: n_2 = this@Rental.fragments.marshaller()
                marshaller.marshal(writer)
            }
        }

        data class Fragments(
            val rentalInfo: RentalInfo,
        ) {

            fun marshaller(): n_2 {
                return n_2 { writer ->
                    val marshaller = this@Fragments.rentalInfo.marshaller()
                    val responseWriter = writer
                    responseWriter.writeFragment(marshaller)
                }
            }

            companion object {
    @JvmStatic fun marshalFragments(value: Fragments, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
                /**
                 * The type condition makes the fragment apply only when the object's __typename is
                 * "Rental". With any other typename, readFragment has nothing to return.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(arrayOf("Rental"))
                        ))
                )

                operator fun invoke(reader: o_2): Fragments {
                    val rentalInfo = reader.readFragment<RentalInfo>(RESPONSE_FIELDS[0]) { reader -> RentalInfo.invoke(reader) }
                    // If the type condition does not match, readFragment returns null and the !!
                    // throws, so a non-Rental object in this position aborts parsing.
                    return Fragments(rentalInfo!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o_2): Rental {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                // Fragments reads from the same reader, after __typename has been read, because
                // the fragment's type condition is checked against that value.
                val fragments = Fragments.invoke(reader)
                return Rental(typename!!, fragments)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * SimpleOperationResponseParser calls this mapper with the reader for the top-level response
     * object.
     */
    override fun responseFieldMapper(): m_2<Data> = m_2 { Data.invoke(it) }

    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            // Holds exactly one entry keyed "data"; LinkedHashMap keeps insertion order stable.
            val map = LinkedHashMap<String,Any?>()
            val name: String = "data"
            val value = this@RequestBookingMutation.data
            map.put(name, value)
            return map
        }

        // The input is written as a nested object using RequestBookingInput's own marshaller. The
        // key must match $data in QUERY_DOCUMENT, or the server would see an unbound variable.
        override fun marshaller(): d_2 {
            return d_2 { writer ->
                writer.writeObject("data", this@RequestBookingMutation.data.marshaller())
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the parsed and the wrapped type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: p_2
    ): k_2<Data> {
        // The parser uses this operation's responseFieldMapper and the given adapters, so custom
        // scalars decode only if adapters for them are supplied.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

  /**
   * Both ByteString overloads copy the bytes into a Buffer and reuse the BufferedSource path.
   * Without adapters they fall back to the defaults.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads pass autoPersistQueries=false and withQueryDocument=true, so by default
   * the full query text goes in every request body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): k_2<Data> {
        // This overload parses with the default scalar adapters p_2.DEFAULT.
        return this.parse(source, p_2.DEFAULT)
    }

    override fun name(): i_2 = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * For example, "}\n}\n" becomes "} } ": the pattern matches one whitespace character plus any
     * following spaces and replaces them with a single space.
     */
    companion object {
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
        /**
         * Returned by operationId() and handed to the request body composer together with the
         * query text.
         */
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

        /**
         * "RequestBooking" matches the operation name declared at the start of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "RequestBooking" }
    }
}
