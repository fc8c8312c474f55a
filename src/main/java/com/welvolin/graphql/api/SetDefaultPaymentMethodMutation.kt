package com.welvolin.graphql.api

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.SetDefaultPaymentMethodInput
import i5.d_2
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

/**
 * Mutation marking a payment method as default; the input is required, matching the non-null
 * SetDefaultPaymentMethodInput! in the query.
 */
data class SetDefaultPaymentMethodMutation(
  val data: SetDefaultPaymentMethodInput
) : g_2<SetDefaultPaymentMethodMutation.Data,
    SetDefaultPaymentMethodMutation.Data, h_2.b_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m_2<Data> =
      m_2 { Data(it) }

  @Transient
  private val variables: h_2.b_2 = object : h_2.b_2() {
    // The input is always sent because it is non-optional, unlike optional inputs that are skipped
    // when undefined.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["data"] = data
      return result
    }

    override fun marshaller(): d_2 {
      return d_2 { writer ->
        writer.b("data", this@SetDefaultPaymentMethodMutation.data.marshaller())
      }
    }
  }

  override fun variables(): h_2.b_2 = variables

  @Throws(IOException::class)
  override fun parse(source: ci0.g_2, scalarTypeAdapters: a6.p_2): k_2<Data> =
      f_2.a(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ci0.g_2): k_2<Data> = parse(source, a6.p_2.b)

  data class Data(
    val setDefaultPaymentMethod: String
  ) : h_2.a_2 {
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.b(RESPONSE_FIELDS[0] as l_2.c_2, this@Data.setDefaultPaymentMethod)
    }

    companion object {
      /**
       * The field takes the data variable as its data argument and returns a non-null ID scalar,
       * read back as a String.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.b(
                "setDefaultPaymentMethod", "setDefaultPaymentMethod", mapOf(
          "data" to mapOf("kind" to
                "Variable", "variableName" to "data")),
                false, CustomType.ID)
      )

      operator fun invoke(reader: o_2): Data = Data(
        setDefaultPaymentMethod = reader.d(RESPONSE_FIELDS[0] as l_2.c_2)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a0837bfedf4de3fa04894332727519050ef2b6092e9afadc54d954251d5963a6"

    /**
     * The mutation returns a scalar, so there is no selection set and no __typename to read.
     */
    val QUERY_DOCUMENT: String = """
        |mutation SetDefaultPaymentMethod(${'$'}data: SetDefaultPaymentMethodInput!) {
        |  setDefaultPaymentMethod(data:${'$'}data)
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: i_2 = i_2 { "SetDefaultPaymentMethod" }
  }

  override
  fun toString(): String =
  "SetDefaultPaymentMethodMutation(data=${data})"
}
