/*
 * Describes one GraphQL query that looks up a coupon by code and reads the result through the
 * couponInfo fragment, using the Apollo runtime API. GetCouponQuery supplies the query text, the
 * operation id and name, and the optional coupon variable, and hands parsing and request-body
 * building to Apollo helpers. A parsed response flows from Data through GetCoupon into Fragments,
 * which delegates to CouponInfo. Each of these three nested types has a matching marshaller that
 * writes the same fields back out.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.welvolin.graphql.api.fragment.CouponInfo
import java.io.IOException
import okio.BufferedSource

/**
 * When coupon is left absent, it is left out of both the variable map and the request, so the
 * server sees the variable as unset.
 */
data class GetCouponQuery(
  val coupon: Input<String> = Input.absent()
) : Query<GetCouponQuery.Data, GetCouponQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * This is excluded from Java serialization. It is built once per instance and reads coupon on
   * every call, so it always reflects this query's field.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A defined Input whose value is null still adds the key with a null value. Only an absent
      // Input adds nothing.
      if (coupon.defined) {
        result["coupon"] = coupon.value
      }
      return result
    }

    override
    // This writes the same key under the same condition as valueMap, so the JSON variables in a
    // composed request match valueMap.
    fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (this@GetCouponQuery.coupon.defined) {
        writer.writeString("coupon", this@GetCouponQuery.coupon.value)
      }
    }
  }


  /**
   * Parses response of Operation with custom [ScalarTypeAdapters]
   *
   * @param source response body to parse
   * @param scalarTypeAdapters custom scalar adapter to be used for response parsing
   * @return parsed [Response] instance
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Parses response of Operation with default [ScalarTypeAdapters]
   *
   * @param source response body to parse
   * @return parsed [Response] instance
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Request bodies are built from this operation's document, id and variables by the Apollo
   * composer.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * The default overloads pass false for auto-persisting and true for including the query
   * document, so the full query text is always sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val getCoupon: GetCoupon?
  ) : Operation.Data {
    // A null getCoupon is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.getCoupon?.marshaller())
    }

    companion object {
      /**
       * The single field passes the argument code, bound to the variable coupon, and is marked
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "getCoupon", "getCoupon", mapOf<String, Any>(
            "code" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "coupon"
            )
          ), true, null
        )
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the server returns null for getCoupon, which is why the
        // property is nullable.
        val getCoupon = reader.readObject<GetCoupon>(RESPONSE_FIELDS[0]) { reader ->
          GetCoupon.invoke(reader)
        }
        Data(
          getCoupon = getCoupon
        )
      }
    }
  }

  data class GetCoupon(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written into the same writer right after __typename, so they
     * appear flat in the same object rather than nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetCoupon.__typename)
      this@GetCoupon.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false, null
        )
      )

      operator fun invoke(reader: ResponseReader): GetCoupon = reader.run {
        // __typename is declared non-nullable, so a missing value throws a NullPointerException
        // here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader at the same level, because fragment fields sit
        // inline in the getCoupon object.
        val fragments = Fragments.invoke(reader)
        GetCoupon(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val couponInfo: CouponInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.couponInfo.marshaller())
      }

      companion object {
        /**
         * The type condition means the fragment is read only when the object's __typename is
         * "Coupon".
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("Coupon")))
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If the type condition does not match, readFragment returns null and the !! throws.
          val couponInfo = readFragment<CouponInfo>(RESPONSE_FIELDS[0]) { reader ->
            CouponInfo.invoke(reader)
          }!!
          Fragments(
            couponInfo = couponInfo
          )
        }
      }
    }
  }

  companion object {
    /**
     * operationId() returns this constant.
     */
    const val OPERATION_ID: String = "46d376fb540fb7f9e678cf3fd029701d3dc924057ea87af9c459afad0c83c5da"

    /**
     * The regex matches one whitespace character followed by any spaces. For example, "{\n
     * __typename" becomes "{ __typename", which collapses each line break and its indentation to a
     * single space.
     */
    val QUERY_DOCUMENT: String = ("query GetCoupon(${'$'}coupon: String) {\n" +
        "  getCoupon(code: ${'$'}coupon) {\n" +
        "    __typename\n" +
        "    ...couponInfo\n" +
        "  }\n" +
        "}\n" +
        "fragment couponInfo on Coupon {\n" +
        "  __typename\n" +
        "  id\n" +
        "  code\n" +
        "  discountInCents\n" +
        "  isBgc\n" +
        "  isDeposit\n" +
        "  isDollar\n" +
        "  isLateFee\n" +
        "  limit\n" +
        "}").replace("\\s *".toRegex(), " ")

    /**
     * name() returns "GetCoupon", the same name the query text declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCoupon"
    }
  }
}
