/*
 * Defines a GraphQL mutation that sends one TrackLeadReferrerInput as the variable input and reads
 * back a trackLeadReferrer object with __typename, code, success and message. On the way out,
 * composeRequestBody passes the operation to OperationRequestBodyComposer, which takes the
 * document, name, id and the variables object whose marshaller writes input. On the way in, every
 * parse overload ends in SimpleOperationResponseParser. That parser uses responseFieldMapper to
 * build Data, whose invoke builds the nested TrackLeadReferrer. Data and TrackLeadReferrer each
 * own a RESPONSE_FIELDS array that their marshaller and invoke index by position.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.type.TrackLeadReferrerInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Equality and hashing depend on input alone, because variables is declared in the class body and
 * not in the constructor.
 */
data class TrackReferrerMutation(
  val input: TrackLeadReferrerInput
) : Mutation<TrackReferrerMutation.Data, TrackReferrerMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Its one key, input, must match the variable name declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
        "input" to input
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { p ->
      p.writeObject("input", input.marshaller())
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so every parse path ends in
   * SimpleOperationResponseParser. The overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val trackLeadReferrer: TrackLeadReferrer?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { p ->
      p.writeObject(RESPONSE_FIELDS[0], trackLeadReferrer?.marshaller())
    }

    companion object {
      /**
       * The argument map states that the field's input argument takes the operation variable named
       * input, which mirrors trackLeadReferrer(input: $input) in the document. The field is marked
       * optional, so Data.trackLeadReferrer may be null.
       */
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
          ResponseField.forObject("trackLeadReferrer", "trackLeadReferrer", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<TrackLeadReferrer>(RESPONSE_FIELDS[0])    { reader ->
            TrackLeadReferrer(reader)
          }
      )
    }
  }

  data class TrackLeadReferrer(
    val __typename: String,
    val code: String?,
    val success: Boolean?,
    val message: String?
  ) {
    /**
     * Writes fields in the same index order that invoke reads them. Adding a field means changing
     * RESPONSE_FIELDS, this marshaller and invoke together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { p ->
      p.writeString(RESPONSE_FIELDS[0], __typename)
      p.writeString(RESPONSE_FIELDS[1], code)
      p.writeBoolean(RESPONSE_FIELDS[2], success)
      p.writeString(RESPONSE_FIELDS[3], message)
    }

    companion object {
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forBoolean("success", "success", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * __typename is the only non-optional descriptor. The !! makes a reply that lacks it throw a
       * NullPointerException instead of building an object.
       */
      operator fun invoke(reader: ResponseReader): TrackLeadReferrer = TrackLeadReferrer(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readBoolean(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cca2452422cb3ab242ac8e7f8d0530751dd38cc4c16cbb3a54bfb9e6bc5b06c9"

    /**
     * ${"$"} is needed because a raw string cannot escape a dollar sign. After trimMargin and the
     * whitespace collapse, the text is "mutation TrackReferrer($input: TrackLeadReferrerInput!) {
     * trackLeadReferrer(input: $input) { __typename code success message } }".
     */
    val QUERY_DOCUMENT: String = """
        |mutation TrackReferrer(${"$"}input: TrackLeadReferrerInput!) {
        |  trackLeadReferrer(input: ${"$"}input) {
        |    __typename
        |    code
        |    success
        |    message
        |  }
        |}""".trimMargin().replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TrackReferrer"
    }
  }
}
