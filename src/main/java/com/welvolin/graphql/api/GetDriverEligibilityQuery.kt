/*
 * Sends a fixed GraphQL query with no variables and turns the JSON reply into a typed Data holding
 * one non-null object with a __typename string and an eligible flag. Requests are built by handing
 * the operation to OperationRequestBodyComposer, and all parse overloads end in
 * SimpleOperationResponseParser, which reads through responseFieldMapper into Data.invoke and then
 * DetermineDlvrEligibility.invoke. Each class keeps a RESPONSE_FIELDS array that both its reader
 * and its marshaller index by position, so reading and writing see the same fields in the same
 * order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import okio.BufferedSource
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters

class GetDriverEligibilityQuery :
    Query<GetDriverEligibilityQuery.Data, GetDriverEligibilityQuery.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() : String {
                return "getDriverEligibilityQuery"
            }
        }

        /**
         * Returned by operationId() and handed to the request composer along with the document
         * text.
         */
        const val OPERATION_ID: kotlin.String = "7ccc42f8185554a298468df025cd374a85a0b0a0ab4856d0d7e4f239a3ca1097"

        // Each whitespace character together with the spaces after it becomes a single space
        val QUERY_DOCUMENT: kotlin.String =
            "query getDriverEligibilityQuery {\n  determineDlvrEligibility {\n    __typename\n    eligible\n  }\n}".replace("\\s *".toRegex(), " ")
    }

    override fun queryDocument(): kotlin.String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw and the wrapped type, so the parsed value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query text declares no variables, so the shared empty set is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun operationId(): kotlin.String {
        return OPERATION_ID
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Entry point for the response parser; everything under the root data object is read by
        // Data.invoke.
        return ResponseFieldMapper { Data.invoke(it) }
    }

    /**
     * Every other parse overload leads here: ByteString input is first wrapped in an okio Buffer,
     * and calls without adapters get ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads below pass autoPersistQueries false and withQueryDocument true, so by
   * default the full query text goes into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    data class Data(val determineDlvrEligibility: DetermineDlvrEligibility) : Operation.Data {

        companion object {
            /**
             * One non-optional object field; index 0 is shared by invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "determineDlvrEligibility",
                    "determineDlvrEligibility",
                    null,
                    false
                , null)
            )


            /**
             * The nested reader is handed to DetermineDlvrEligibility.invoke; the !! throws
             * NullPointerException if the server returns null or omits the field.
             */
            fun invoke(reader: ResponseReader): GetDriverEligibilityQuery.Data {
                return Data(
                    reader.readObject<GetDriverEligibilityQuery.DetermineDlvrEligibility>(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        GetDriverEligibilityQuery.DetermineDlvrEligibility.invoke(reader)
                    }!!
                )
            }

        }

        /**
         * Writes the nested object by delegating to the child's own marshaller under the same
         * field definition.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { responseWriter ->
                responseWriter.writeObject(RESPONSE_FIELDS[0], determineDlvrEligibility.marshaller())
            }
        }
    }

    data class DetermineDlvrEligibility(
        val __typename: kotlin.String,
        val eligible: Boolean
    ) {
        /**
         * Writes __typename, then eligible, using positions 0 and 1 of RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { responseWriter ->
                responseWriter.writeString(
                    GetDriverEligibilityQuery.DetermineDlvrEligibility.RESPONSE_FIELDS[0],
                    __typename
                )
                responseWriter.writeBoolean(
                    GetDriverEligibilityQuery.DetermineDlvrEligibility.RESPONSE_FIELDS[1],
                    eligible
                )
            }
        }

        companion object {

            /**
             * Order matters: position 0 must stay __typename and position 1 eligible, since invoke
             * and marshaller look them up by index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("eligible", "eligible", null, false, null)
            )

            /**
             * Both reads use !!, so a null or missing __typename or eligible throws instead of
             * yielding a partial object.
             */
            operator fun invoke(reader: ResponseReader): GetDriverEligibilityQuery.DetermineDlvrEligibility {
                return GetDriverEligibilityQuery.DetermineDlvrEligibility(
                    reader.readString(GetDriverEligibilityQuery.DetermineDlvrEligibility.RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(GetDriverEligibilityQuery.DetermineDlvrEligibility.RESPONSE_FIELDS[1])!!
                )
            }
        }
    }
}
