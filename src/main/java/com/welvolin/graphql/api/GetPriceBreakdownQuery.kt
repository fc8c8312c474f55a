/*
 * Defines a GraphQL query that asks for a car rental price breakdown, given a car id, a number of
 * rental days and an optional coupon code, together with typed models for the response. The query
 * object supplies its variables as a map and through a marshaller, along with the query text, a
 * fixed operation id and a name, and builds request bodies from these through
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper, so reading starts at Data.invoke and descends through GetCarPriceBreakdown,
 * ItemizedBreakdown, LineItem, Tooltip and Coupon. Each model has a private RESPONSE_FIELDS array,
 * and its invoke reader and its marshaller use the same indexes into it. A non-nullable property
 * is read with !!, so a null or missing value there makes parsing throw.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * carId and rentalDays are always sent. couponCode defaults to Input.absent(), which leaves it out
 * of the request. An Input that is defined with a null value is sent as an explicit null.
 */
data class GetPriceBreakdownQuery(
  val carId: String,
  val rentalDays: Int,
  val couponCode: Input<String> = Input.absent()
) : Query<GetPriceBreakdownQuery.Data, GetPriceBreakdownQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // For example, carId c1, rentalDays 3 and an absent coupon give the map {carId=c1,
      // rentalDays=3}, with no couponCode key at all.
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["carId"] = carId
        result["rentalDays"] = rentalDays
        if (couponCode.defined) {
          result["couponCode"] = couponCode.value
        }
        return result
      }

      // Writes the same values as valueMap. carId goes through CustomType.ID, so any adapter
      // registered for that type applies. The couponCode check must stay identical to the one in
      // valueMap, or the two views of the variables disagree.
      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
          writer.writeCustom("carId", CustomType.ID, carId)
          writer.writeInt("rentalDays", rentalDays)
          if (couponCode.defined) {
            writer.writeString("couponCode", couponCode.value)
          }
        }
      }
    }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser passes the reader for the response's data object here, and Data.invoke builds the
   * whole model tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into a Buffer and fall through to the BufferedSource
   * parse. When no adapters are given, ScalarTypeAdapters.DEFAULT is used.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads pass autoPersistQueries false and withQueryDocument true, so the full
   * query text goes into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Data is already the response type, so it is passed through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  data class Data(
    val getCarPriceBreakdown: GetCarPriceBreakdown?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // When getCarPriceBreakdown is null, a null marshaller is passed for the field.
      return ResponseFieldMarshaller { it.writeObject(RESPONSE_FIELDS[0], getCarPriceBreakdown?.marshaller()) }
    }

    companion object {
      /**
       * The argument map binds each field argument to the variable of the same name, matching
       * QUERY_DOCUMENT. The true flag marks the field nullable, which is why getCarPriceBreakdown
       * is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getCarPriceBreakdown", "getCarPriceBreakdown", mapOf(Pair("carId",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "carId"))), Pair("rentalDays",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "rentalDays"))), Pair("couponCode",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "couponCode")))), true, null)
      )

      /**
       * readObject runs the block only when the object is present in the response; otherwise the
       * property becomes null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            getCarPriceBreakdown = reader.readObject<GetCarPriceBreakdown> (RESPONSE_FIELDS[0]) {
          reader ->
          GetCarPriceBreakdown.invoke(reader)
        }
            
        )
      }
    }
  }

  /**
   * Only __typename is required here. The totals, itemizedBreakdown and coupon may each be null.
   */
  data class GetCarPriceBreakdown(
    val __typename: String,
    val grandTotal: Int?,
    val couponDiscount: Int?,
    val refundableDeposit: Int?,
    val itemizedBreakdown: ItemizedBreakdown?,
    val coupon: Coupon?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], grandTotal)
        writer.writeInt(RESPONSE_FIELDS[2], couponDiscount)
        writer.writeInt(RESPONSE_FIELDS[3], refundableDeposit)
        writer.writeObject(RESPONSE_FIELDS[4], itemizedBreakdown?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], coupon?.marshaller())
      }
    }

    companion object {
      /**
       * The order here must match the indexes used by marshaller and invoke. Inserting a field in
       * the middle shifts every later index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("grandTotal", "grandTotal", null, true, null), ResponseField.forInt("couponDiscount", "couponDiscount", null, true, null), ResponseField.forInt("refundableDeposit", "refundableDeposit", null, true, null), ResponseField.forObject("itemizedBreakdown", "itemizedBreakdown", null, true, null), ResponseField.forObject("coupon", "coupon", null, true, null)
      )

      /**
       * __typename is forced with !!, so a response that lacks it throws NullPointerException
       * instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): GetCarPriceBreakdown {
        return GetCarPriceBreakdown(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, grandTotal =
            reader.readInt(RESPONSE_FIELDS[1]), couponDiscount = reader.readInt(RESPONSE_FIELDS[2]),
            refundableDeposit = reader.readInt(RESPONSE_FIELDS[3]), itemizedBreakdown =
            reader.readObject<ItemizedBreakdown> (RESPONSE_FIELDS[4]) { reader ->
          ItemizedBreakdown.invoke(reader)
        }
            ,
            coupon = reader.readObject<Coupon> (RESPONSE_FIELDS[5]) { reader ->
          Coupon.invoke(reader)
        }
            
        )
      }
    }
  }

  data class ItemizedBreakdown(
    val __typename: String,
    val lineItems: List<LineItem?>?,
    val grandTotal: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // value?.forEach guards a null list, and item?.marshaller() writes null for a null
        // element. So a list such as [item, null] is written back with both entries.
        writer.writeList(RESPONSE_FIELDS[1], lineItems) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
        writer.writeInt(RESPONSE_FIELDS[2], grandTotal)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("lineItems", "lineItems", null, true, null), ResponseField.forInt("grandTotal", "grandTotal", null, true, null)
      )

      /**
       * Each list element is read as an object through LineItem.invoke. A null element in the
       * response stays null in lineItems.
       */
      operator fun invoke(reader: ResponseReader): ItemizedBreakdown {
        return ItemizedBreakdown(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, lineItems =
            reader.readList<LineItem>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<LineItem> {
            LineItem.invoke(it)
          }
        }
            , grandTotal = reader.readInt(RESPONSE_FIELDS[2]))
      }
    }
  }

  /**
   * amount, title and __typename are required, while tooltip and isDiscount may be null.
   */
  data class LineItem(
    val __typename: String,
    val tooltip: Tooltip?,
    val amount: Int,
    val title: String,
    val isDiscount: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], tooltip?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[2], amount)
        writer.writeString(RESPONSE_FIELDS[3], title)
        writer.writeBoolean(RESPONSE_FIELDS[4], isDiscount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("tooltip", "tooltip", null, true, null), ResponseField.forInt("amount", "amount", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forBoolean("isDiscount", "isDiscount", null, true, null)
      )

      /**
       * amount and title are forced with !!, so a null amount throws rather than defaulting to
       * zero.
       */
      operator fun invoke(reader: ResponseReader): LineItem {
        return LineItem(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, tooltip =
            reader.readObject<Tooltip> (RESPONSE_FIELDS[1]) { reader ->
          Tooltip.invoke(reader)
        }
            , amount = reader.readInt(RESPONSE_FIELDS[2])!!, title =
            reader.readString(RESPONSE_FIELDS[3])!!, isDiscount =
            reader.readBoolean(RESPONSE_FIELDS[4]))
      }
    }
  }

  /**
   * All three strings are required, so a tooltip with a missing title or content fails to parse.
   */
  data class Tooltip(
    val __typename: String,
    val title: String,
    val content: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeString(RESPONSE_FIELDS[2], content)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forString("content", "content", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tooltip {
        return Tooltip(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, title =
            reader.readString(RESPONSE_FIELDS[1])!!, content = reader.readString(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  /**
   * id uses the ID custom type and is required. discountInCents may be null.
   */
  data class Coupon(
    val __typename: String,
    val id: String,
    val code: String,
    val discountInCents: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField while
        // writeCustom takes a CustomTypeField. It holds only while index 1 is built with
        // forCustomType; reordering the array would make it throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeInt(RESPONSE_FIELDS[3], discountInCents)
      }
    }

    companion object {
    /**
     * Static helper that lets Java callers write a Coupon without calling its marshaller directly.
     */
    @JvmStatic fun marshal(value: Coupon, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forInt("discountInCents", "discountInCents", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Coupon {
        // id is read through readCustomType<String>, so it passes the ID adapter, and it is forced
        // non-null.
        return Coupon(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            code = reader.readString(RESPONSE_FIELDS[2])!!, discountInCents =
            reader.readInt(RESPONSE_FIELDS[3]))
      }
    }
  }

  /**
   * In QUERY_DOCUMENT, the regex matches one whitespace character followed by any spaces and
   * replaces the match with a single space. For example, "{\n  getCarPriceBreakdown" becomes "{
   * getCarPriceBreakdown", so the query is sent on one line.
   */
  companion object {
    /**
     * Static entry for Java callers. It builds the same Data that responseFieldMapper produces.
     */
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    @JvmStatic fun getOperationName(): String = OPERATION_NAME.name()
    const val OPERATION_ID: String =
        "80f3d8f2d410d59f07dde2c270056443198f8c4f5c00642bf9fea2f3abdcc468"

    // Query text with its whitespace collapsed
    val QUERY_DOCUMENT: String =
        "query GetPriceBreakdown(\$carId: ID!, \$rentalDays: Int!, \$couponCode: String) {\n  getCarPriceBreakdown(carId: \$carId, rentalDays: \$rentalDays, couponCode: \$couponCode) {\n    __typename\n    grandTotal\n    couponDiscount\n    refundableDeposit\n    itemizedBreakdown {\n      __typename\n      lineItems {\n        __typename\n        tooltip {\n          __typename\n          title\n          content\n        }\n        amount\n        title\n        isDiscount\n      }\n      grandTotal\n    }\n    coupon {\n      __typename\n      id\n      code\n      discountInCents\n    }\n  }\n}"
        .replace("\\s *".toRegex(), " ")

    /**
     * Returns "GetPriceBreakdown", the same name used in QUERY_DOCUMENT. getOperationName exposes
     * it as a plain string.
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "GetPriceBreakdown" }
  }
}
