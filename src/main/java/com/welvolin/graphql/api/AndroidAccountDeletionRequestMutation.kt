/*
 * Defines a GraphQL mutation with no arguments that asks the server for an account deletion and
 * reads back its outcome. The client sends QUERY_DOCUMENT and OPERATION_NAME through
 * composeRequestBody. It turns the reply into a Response through parse, which hands each data
 * object to responseFieldMapper, then Data, then DeleteAccountRequest. The marshallers write the
 * same fields back out. Each nested class keeps a RESPONSE_FIELDS array whose index order is
 * shared by its reader and its marshaller, so those arrays must change together.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * The response data and wrapped data types are both Data, and the variables type is the empty
 * base, since the mutation takes no input.
 */
class AndroidAccountDeletionRequestMutation : Mutation<AndroidAccountDeletionRequestMutation.Data, AndroidAccountDeletionRequestMutation.Data, Operation.Variables> {

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun operationId(): String = OPERATION_ID

    /**
     * No conversion is needed because both type parameters are Data, so a null result stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The parser calls this with a reader positioned on the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    data class Data(
        val deleteAccountRequest: DeleteAccountRequest?
    ) : Operation.Data {

        companion object {
            /**
             * The fourth argument true marks the field optional, so a response where it is null
             * still yields a Data.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("deleteAccountRequest", "deleteAccountRequest", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The lambda receives a reader scoped to the nested object and builds it through
                // DeleteAccountRequest's companion invoke.
                val deleteAccountRequest = readObject(RESPONSE_FIELDS[0],
                    { reader: ResponseReader ->
                        DeleteAccountRequest(reader)
                    })
                Data(deleteAccountRequest)
            }
        }

        /**
         * When deleteAccountRequest is null, the safe call passes a null marshaller, so the field
         * is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.deleteAccountRequest?.marshaller())
        }
    }

    data class DeleteAccountRequest(
        val __typename: String,
        val code: String?,
        val message: String?,
        val success: Boolean?
    ) {

        /**
         * Indices 0 to 3 must stay aligned with RESPONSE_FIELDS below and with the read order in
         * invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.run {
                writeString(RESPONSE_FIELDS[0], this@DeleteAccountRequest.__typename)
                writeString(RESPONSE_FIELDS[1], this@DeleteAccountRequest.code)
                writeString(RESPONSE_FIELDS[2], this@DeleteAccountRequest.message)
                writeBoolean(RESPONSE_FIELDS[3], this@DeleteAccountRequest.success)
            }
        }

        companion object {
            /**
             * Only __typename is declared non-optional; code, message and success may each come
             * back null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forBoolean("success", "success", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): DeleteAccountRequest = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val code = readString(RESPONSE_FIELDS[1])
                val message = readString(RESPONSE_FIELDS[2])
                val success = readBoolean(RESPONSE_FIELDS[3])
                // If the server omits __typename, the !! throws a NullPointerException and
                // building this object fails; the other three fields pass through as null.
                DeleteAccountRequest(
                    __typename = __typename!!,
                    code = code,
                    message = message,
                    success = success
                )
            }
        }
    }

    /**
     * SimpleOperationResponseParser reads the data and errors sections and calls
     * responseFieldMapper for the data part.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh Buffer so that the BufferedSource overload does the
   * parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The overloads below default to autoPersistQueries false and withQueryDocument true, so the
   * body carries the full query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    companion object {

        const val OPERATION_ID: String = "70a427bbad242810d97823497035a8afd8759573ba2e7d9a82d7054615202c08"

        // Runs of whitespace are collapsed to single spaces before sending
        val QUERY_DOCUMENT: String = """
          |mutation androidAccountDeletionRequest {
          |  deleteAccountRequest {
          |    __typename
          |    code
          |    message
          |    success
          |  }
          |}
          """.trimMargin().replace("\\s *".toRegex(), " ")

        // The name matches the one declared in QUERY_DOCUMENT's mutation line.
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "androidAccountDeletionRequest" }
    }
}
