/*
 * Defines the GraphQL mutation that asks the server to reset a password, in the shape Apollo's
 * runtime expects. The optional `data` string is exposed through `variables()`.
 * `composeRequestBody` passes the whole operation to `OperationRequestBodyComposer`, which writes
 * the document, the id and those variables into a request body. On the way back, `parse` feeds the
 * JSON to `SimpleOperationResponseParser`. That parser calls `responseFieldMapper`, so
 * `Data.invoke` and then `ResetPassword.invoke` read the fields in `RESPONSE_FIELDS` order. The
 * `marshaller` methods write the same fields back out in the same order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource

/**
 * Mutation asking the server to reset the password for the email passed in data; data defaults to
 * Input.absent(), which leaves the variable out entirely.
 */
data class ResetPasswordMutation(
  val data: Input<String?> = Input.absent()
) : Mutation<ResetPasswordMutation.Data, ResetPasswordMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed `OPERATION_ID` constant instead of deriving it from `QUERY_DOCUMENT`, so
   * editing the document does not change this id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  /**
   * Response data and wrapped data are the same `Data` type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser uses this mapper to build the top-level `Data` from a reader positioned on the
   * response's data object.
   */
  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // `Input.absent()` gives an empty map. `Input.fromNullable(null)` is defined, so it gives a
    // map with `data` set to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // only a defined input is sent as a variable
      if (data.defined) {
        result["data"] = data.value
      }
      return result
    }

    override fun marshaller(): d_2 {
      // Applies the same `defined` check as `valueMap`, so the map view and the written JSON agree
      // on whether `data` appears.
      return d_2 { writer ->
        if (this@ResetPasswordMutation.data.defined) {
          writer.writeString("data", this@ResetPasswordMutation.data.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The parser needs this operation so it can call `responseFieldMapper` and reach `Data.invoke`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh `Buffer` so they go through the `BufferedSource` overload.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to no automatic query persistence and always includes the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  data class ResetPassword(
    val __typename: String,
    val message: String?,
    val success: Boolean
  ) {
    companion object {
      /**
       * The indices used in `invoke` and `marshaller` depend on this order. Only `message` is
       * flagged optional.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forString("message", "message", null, true, null),
        l_2.forBoolean("success", "success", null, false, null)
      )

      operator fun invoke(reader: o_2): ResetPassword {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val message = reader.readString(RESPONSE_FIELDS[1])
        val success = reader.readBoolean(RESPONSE_FIELDS[2])
        // If the response lacks `__typename` or `success`, the `!!` throws `NullPointerException`
        // rather than building a partial object.
        return ResetPassword(
          __typename = __typename!!,
          message = message,
          success = success!!
        )
      }
    }

    // Writes the fields in the same order `invoke` reads them.
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this@ResetPassword.__typename)
      writer.writeString(RESPONSE_FIELDS[1],
          this@ResetPassword.message)
      writer.writeBoolean(RESPONSE_FIELDS[2],
          this@ResetPassword.success)
    }
  }

  data class Data(
    val resetPassword: ResetPassword?
  ) : Operation.Data {
    /**
     * When `resetPassword` is null, a null marshaller is passed, so the field is written as null.
     */
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
        this@Data.resetPassword?.marshaller())
    }

    companion object {
      // "resetPassword" object field whose "email" argument is bound to the $data variable
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forObject("resetPassword", "resetPassword", mapOf("email" to mapOf("kind" to
                "Variable", "variableName" to "data")), true, null)
      )

      /**
       * The lambda's `reader` shadows the outer one and reads only inside the nested
       * `resetPassword` object.
       */
      operator fun invoke(reader: o_2): Data = Data(
        resetPassword = reader.readObject<ResetPassword>(RESPONSE_FIELDS[0]) { reader ->
          ResetPassword(reader)
        }
      )
    }
  }

  companion object {
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    const val OPERATION_ID: String =
        "f54963c5239fa9f2350b5370347d39f4b41acad08430b4e0aebf4752e84249b7"

    /**
     * After `trimMargin`, each whitespace character and any spaces following it collapse to one
     * space, so the document is sent as a single line.
     */
    val QUERY_DOCUMENT: String = """
        |mutation ResetPassword(${'$'}data: String) {
        |  resetPassword(email: ${'$'}data) {
        |    __typename
        |    message
        |    success
        |  }
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "ResetPassword" }
  }

  override
  /**
   * Shows only the constructor input, not the transient variables.
   */
  fun toString(): String =
  "ResetPasswordMutation(data=${data})"
}
