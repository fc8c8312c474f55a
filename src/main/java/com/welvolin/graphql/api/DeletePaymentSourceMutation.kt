/*
 * Defines the GraphQL mutation that removes a payment source, with Apollo's runtime doing the
 * work. The mutation sends one RemovePaymentSourceInput under the variable name "input", and
 * builds its request body from QUERY_DOCUMENT, OPERATION_ID and those variables. A response is
 * parsed through responseFieldMapper into Data, whose reader builds the nested
 * RemovePaymentSource. Each RESPONSE_FIELDS array fixes the field order and nullability that both
 * the readers and the marshallers rely on.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.RemovePaymentSourceInput
import java.io.IOException
import okio.BufferedSource

data class DeletePaymentSourceMutation(
  val input: RemovePaymentSourceInput
) : Mutation<DeletePaymentSourceMutation.Data, DeletePaymentSourceMutation.Data, Operation.Variables>{

  /**
   * Variables is declared in the class body, not the primary constructor. That keeps it out of the
   * data class equals, hashCode and copy, so two mutations with the same input compare equal.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
        // A new map is built on each call, holding the single key "input".
        val result = mutableMapOf<String, Any>()
        result["input"] = input
      return result
    }

    // The key "input" must match the $input variable in QUERY_DOCUMENT. The nested object is
    // written by the input type's own marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
          writer.writeObject("input", this@DeletePaymentSourceMutation.input.marshaller())
      }
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The parser reads the JSON through responseFieldMapper to build Data, and returns it wrapped
    // in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Byte strings are copied into a Buffer so they go through the BufferedSource overload.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * The shorter overloads default to no automatic persisted queries and to including the full
   * query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Each response root is handed to Data's companion invoke.
    return ResponseFieldMapper { Data(it) }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Fixed identifier returned by operationId() and read by the request composer.
     */
    const val OPERATION_ID: String =
        "dadbac1e3677de1a54efcbf689e5d9018fe1b4dfc7ae49ee9579f7a4784bb119"

    // Whitespace runs are collapsed to single spaces before sending
    val QUERY_DOCUMENT: String = """
    |mutation DeletePaymentSource(${'$'}input: RemovePaymentSourceInput!) {
    |  removePaymentSource(input:${'$'}input) {
    |    __typename
    |    code
    |    success
    |    message
    |  }
    |}
    """.trimMargin().replace(Regex("\\s *"), " ")

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeletePaymentSource"
    }
  }

  /**
   * Only __typename is non-null, which matches the one field declared non-optional in
   * RESPONSE_FIELDS.
   */
  data class RemovePaymentSource(
    val __typename: String,
        val code: Int?,
        val success: Boolean?,
        val message: String?
  )  {

    /**
     * Fields are written in the same index order that invoke reads them, so a marshalled object
     * can be read back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RemovePaymentSource.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@RemovePaymentSource.code)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@RemovePaymentSource.success)
      writer.writeString(RESPONSE_FIELDS[3], this@RemovePaymentSource.message)
    }


    /**
     * Responsible for resolving results of [RemovePaymentSource] response.
     */
    companion object {
      /**
       * Indices are shared by the marshaller and invoke, so adding or reordering a field means
       * updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("code", "code", null, true, null),
          ResponseField.forBoolean("success", "success", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * Fields are read in array order from the reader positioned on this object.
       */
      operator fun invoke(reader: ResponseReader): RemovePaymentSource {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val code = reader.readInt(RESPONSE_FIELDS[1])
        val success = reader.readBoolean(RESPONSE_FIELDS[2])
        val message = reader.readString(RESPONSE_FIELDS[3])

        // If the response lacks __typename, the non-null assertion throws a NullPointerException
        // instead of building a partial object.
        return RemovePaymentSource(
            __typename = __typename!!,
            code = code,
            success = success,
            message = message
        )
      }
    }
  }

  /**
   * This is the root of the response, holding the nullable result of removePaymentSource.
   */
  data class Data(
    val removePaymentSource: RemovePaymentSource?
  ): Operation.Data{

    /**
     * A null result makes the lambda pass null, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.removePaymentSource?.marshaller())
    }


    /**
     * Responsible for resolving results of [Data] response.
     */
    companion object {
      /**
       * The argument map ties the field's input argument to the operation variable "input", so it
       * is resolved against variables() and not a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "removePaymentSource",
            "removePaymentSource",
            mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable",
                    "variableName" to "input")),
            true,
            null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The nested reader is passed to RemovePaymentSource's invoke to build the object.
        val removePaymentSource =
            reader.readObject<RemovePaymentSource>(RESPONSE_FIELDS[0]) { reader ->
              RemovePaymentSource(reader)
            }

        return Data(
            removePaymentSource = removePaymentSource
        )
      }
    }
  }
}
