/*
 * Defines the GraphQL mutation that marks a payment method as the default, in the form Apollo's
 * runtime can send and parse. The request carries one required input object,
 * `SetDefaultPaymentMethodInput`, which writes its own fields through its marshaller. The response
 * is a single non-null value of the custom scalar `CustomType.ID`, held as a `String`. The flow
 * matches the other operations: `composeRequestBody` and `variables()` build the request, and
 * `parse` reaches `Data.invoke` through `responseFieldMapper`.
 */
package com.welvolin.graphql.api

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.SetDefaultPaymentMethodInput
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
 * The input has no default and is not wrapped in `Input`, matching the non-null
 * `SetDefaultPaymentMethodInput!` variable in the document.
 */
data class SetDefaultPaymentMethodMutation(
  val data: SetDefaultPaymentMethodInput
) : Mutation<SetDefaultPaymentMethodMutation.Data,
    SetDefaultPaymentMethodMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m_2<Data> =
      m_2 { Data(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Places the input object itself in the map, while `marshaller` below writes it through the
    // object's own field writer.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["data"] = data
      return result
    }

    // Nests the input's fields under the `data` key by delegating to
    // `SetDefaultPaymentMethodInput.marshaller()`.
    override fun marshaller(): d_2 {
      return d_2 { writer ->
        writer.writeObject("data", this@SetDefaultPaymentMethodMutation.data.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Holds the returned `ID` scalar as a plain `String`.
   */
  data class Data(
    val setDefaultPaymentMethod: String
  ) : Operation.Data {
    // The cast is needed because `RESPONSE_FIELDS` is typed as the base `ResponseField`, while
    // `writeCustom` needs the `CustomTypeField` that carries `CustomType.ID`.
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.writeCustom(RESPONSE_FIELDS[0] as l_2.CustomTypeField, this@Data.setDefaultPaymentMethod)
    }

    companion object {
    /**
     * Static helper so Java callers can write a `Data` without calling `marshaller()` themselves.
     */
    @JvmStatic fun writeFields(value: Data, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * The field's `data` argument is bound to the `$data` variable, and the field is flagged
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forCustomType(
                "setDefaultPaymentMethod", "setDefaultPaymentMethod", mapOf(
          "data" to mapOf("kind" to
                "Variable", "variableName" to "data")),
                false, CustomType.ID, null)
      )

      /**
       * A missing or null `setDefaultPaymentMethod` makes the `!!` throw instead of yielding a
       * `Data` with no id.
       */
      operator fun invoke(reader: o_2): Data = Data(
        setDefaultPaymentMethod = reader.readCustomType(RESPONSE_FIELDS[0] as l_2.CustomTypeField)!!
      )
    }
  }

  companion object {
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    /**
     * A fixed id sent when persisted queries are used. It is not recomputed when `QUERY_DOCUMENT`
     * changes.
     */
    const val OPERATION_ID: String =
        "a0837bfedf4de3fa04894332727519050ef2b6092e9afadc54d954251d5963a6"

    /**
     * The same whitespace collapse applies, so this document is also sent as a single line.
     */
    val QUERY_DOCUMENT: String = """
        |mutation SetDefaultPaymentMethod(${'$'}data: SetDefaultPaymentMethodInput!) {
        |  setDefaultPaymentMethod(data:${'$'}data)
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

    /**
     * Gives the operation its GraphQL name, matching the name in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "SetDefaultPaymentMethod" }
  }

  override
  /**
   * Prints the input object using its own `toString`.
   */
  fun toString(): String =
  "SetDefaultPaymentMethodMutation(data=${data})"
}
