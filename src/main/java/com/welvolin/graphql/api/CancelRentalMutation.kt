/*
 * Defines a GraphQL mutation that sends a PublicCancelRentalInput as the variable "input" and
 * reads back a publicCancelRental result carrying a code, a success flag and a message. Requests
 * are built from variables(), whose marshaller writes the input through the companion marshal, and
 * composeRequestBody hands the operation to OperationRequestBodyComposer. Every parse overload
 * ends in SimpleOperationResponseParser, which receives this operation, and responseFieldMapper
 * builds Data, which in turn builds PublicCancelRental from the same reader. Data and
 * PublicCancelRental each read and write through one RESPONSE_FIELDS array, so reads and writes
 * share the same field order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.PublicCancelRentalInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as e_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource

data class CancelRentalMutation(
    val input: PublicCancelRentalInput
) : Mutation<CancelRentalMutation.Data, CancelRentalMutation.Data, Operation.Variables> {
    /**
     * Each call of the mapper builds Data through its companion invoke, which reads the nested
     * result object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Data is passed back unchanged, because the operation's raw and wrapped data types are the
     * same class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): i_2 = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * The anonymous object reads input from the enclosing mutation, so its map and marshaller
     * always describe this instance's input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // The key must match the "$input" variable in QUERY_DOCUMENT and the
                // "variableName" in the field arguments of Data.
                put("input", input)
            }
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { marshal(this@CancelRentalMutation, it) }
    }

  /**
   * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload can parse
   * them.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * The shorter overloads do not auto-persist queries and do include the query document, so
   * composeRequestBody() equals composeRequestBody(false, true, DEFAULT).
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * publicCancelRental is nullable because its field is declared with the nullable flag set to
     * true.
     */
    data class Data(
        val publicCancelRental: PublicCancelRental?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshal(this, it) }

        companion object {
            /**
             * The "where" argument refers to the variable "input" instead of holding a literal,
             * which mirrors publicCancelRental(where: $input) in the query.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forObject("publicCancelRental", "publicCancelRental", mapOf("where" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )), true, null)
            )

            /**
             * readObject runs the lambda on a reader for the nested object and yields null when
             * the field is null.
             */
            operator fun invoke(reader: o_2): Data {
                return Data(
                    publicCancelRental = reader.readObject(
                        RESPONSE_FIELDS[0],
                        { r: o_2 -> readPublicCancelRental(r) }
                    )
                )
            }

            // Reads the nested publicCancelRental object.
            fun readPublicCancelRental(reader: o_2): PublicCancelRental = PublicCancelRental(reader)

            fun marshal(data: Data, writer: ResponseWriter) {
                // A null publicCancelRental passes a null marshaller, so the field is written as
                // null.
                writer.writeObject(RESPONSE_FIELDS[0], data.publicCancelRental?.marshaller())
            }
        }
    }

    data class PublicCancelRental(
        val __typename: String,
        val code: String?,
        val success: Boolean?,
        val message: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { marshal(this, it) }

        companion object {
            /**
             * invoke and marshal both use indices 0 to 3, so a new field must be added at the same
             * position in all three places.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forString("__typename", "__typename", null, false, null),
                l_2.forString("code", "code", null, true, null),
                l_2.forBoolean("success", "success", null, true, null),
                l_2.forString("message", "message", null, true, null)
            )

            /**
             * The !! on __typename throws when the response lacks that field, while code, success
             * and message may stay null.
             */
            operator fun invoke(reader: o_2): PublicCancelRental {
                return PublicCancelRental(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    code = reader.readString(RESPONSE_FIELDS[1]),
                    success = reader.readBoolean(RESPONSE_FIELDS[2]),
                    message = reader.readString(RESPONSE_FIELDS[3])
                )
            }

            fun marshal(data: PublicCancelRental, writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], data.__typename)
                writer.writeString(RESPONSE_FIELDS[1], data.code)
                writer.writeBoolean(RESPONSE_FIELDS[2], data.success)
                writer.writeString(RESPONSE_FIELDS[3], data.message)
            }
        }
    }

    companion object {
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

        /**
         * name() delegates to operationName(), so OPERATION_NAME and operationName() both report
         * "CancelRental".
         */
        val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = operationName() }

        fun operationName(): String = "CancelRental"

        /**
         * This gives the same result as the responseFieldMapper path, reading Data straight from a
         * reader.
         */
        fun mapResponse(reader: o_2): Data = Data(reader)

        // Writes the operation variables.
        @Throws(IOException::class)
        fun marshal(data: CancelRentalMutation, writer: e_2) {
            // The input writes its own fields through its marshaller, nested as one object under
            // the key "input".
            writer.writeObject("input", data.input.marshaller())
        }
    }
}
