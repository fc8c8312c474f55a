/*
 * Defines the ExtendRental GraphQL mutation for the Apollo client. It carries one
 * ExtendRentalInput, exposes it as the $input variable, and supplies the query text and operation
 * ID used to build a request body. Parsing a response runs from the parse overloads through
 * ResponseParser into responseFieldMapper, which builds Data, then ExtendRental, then RentalPeriod
 * from a ResponseReader. Each nested type also has a marshaller that writes its fields back in the
 * order of its RESPONSE_FIELDS array.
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
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.ExtendRentalInput
import okio.BufferedSource
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.internal.response.RealResponseWriter
import java.util.Date

/**
 * The variables object is declared in the class body, so equals, hashCode and copy of this data
 * class depend only on input.
 */
data class ExtendRentalMutation(val input: ExtendRentalInput) :
  Mutation<ExtendRentalMutation.Data, ExtendRentalMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller both expose the single key "input", the name the query text declares
    // as $input.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped data type, so wrapping returns its argument
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this with a reader positioned on the data object; building is
   * delegated to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The byte string is written into an okio Buffer so it goes through the BufferedSource overload
   * and the same parser path.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * With these defaults, automatic persisted queries are off and the query text is included, so
   * the body carries QUERY_DOCUMENT and not only OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> {
    // ResponseParser reads the response envelope and passes the data object to
    // responseFieldMapper; scalarTypeAdapters decide how DATETIME values become Date.
    return ResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val extendRental: ExtendRental?
  ) : Operation.Data {
    /**
     * Works with any ResponseWriter implementation.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], extendRental?.marshaller())
    }

    companion object {
      // object field "extendRental" whose "data" argument is the $input variable
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("extendRental", "extendRental", mapOf("data" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
      )

      /**
       * extendRental is declared optional, so a null field in the response yields
       * Data(extendRental = null) and not an error.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          extendRental = reader.readObject<ExtendRental>(RESPONSE_FIELDS[0]) { reader ->
            ExtendRental(reader)
          }
        )
      }
    }
  }

  data class ExtendRental(
    val __typename: String,
    val success: Boolean?,
    val message: String?,
    val rentalPeriod: RentalPeriod?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order; when rentalPeriod is null, a null marshaller is
     * passed for that field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeObject(RESPONSE_FIELDS[3], rentalPeriod?.marshaller())
    }

    companion object {
    /**
     * Gives Java callers a static entry point that runs the instance marshaller against the given
     * writer.
     */
    @JvmStatic fun marshal(value: ExtendRental, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * marshaller and invoke share these indexes, so reordering the array changes which field
       * each one reads and writes; for example, swapping entries 1 and 2 would read message
       * through the boolean slot.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, true, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forObject("rentalPeriod", "rentalPeriod", null, true, null)
      )

      /**
       * __typename is declared non-null, so a response without it makes the !! throw a
       * NullPointerException; success, message and rentalPeriod may each be null.
       */
      operator fun invoke(reader: ResponseReader): ExtendRental {
        return ExtendRental(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          success = reader.readBoolean(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2]),
          rentalPeriod = reader.readObject<RentalPeriod>(RESPONSE_FIELDS[3]) { reader ->
            RentalPeriod(reader)
          }
        )
      }
    }
  }

  data class RentalPeriod(
    val __typename: String,
    val endDate: Date?,
    val startDate: Date?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The casts hold because entries 1 and 2 are built with forCustomType; the dates are
      // serialized through the DATETIME scalar adapter.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
          endDate)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
          startDate)
    }

    companion object {
    @JvmStatic fun marshal(value: RentalPeriod, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATETIME, null),
        ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATETIME, null)
      )

      /**
       * Each date is converted from its serialized form by the adapter for CustomType.DATETIME; a
       * null value gives a null Date.
       */
      operator fun invoke(reader: ResponseReader): RentalPeriod {
        return RentalPeriod(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          endDate = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField),
          startDate = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as
              ResponseField.CustomTypeField)
        )
      }
    }
  }

  companion object {
    /**
     * Returns "ExtendRental", the same name that appears in the mutation text.
     */
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    /**
     * Returned by operationId() and passed with this operation to the request body composer.
     */
    const val OPERATION_ID: String =
        "83fbcd76b1863855a3e148f29a2bc75d4be4dfeb9a6fde95401e7d820228dad6"

    // the document is sent minified: each whitespace run becomes a single space
    val QUERY_DOCUMENT: String =
        ("mutation ExtendRental(\$input:ExtendRentalInput!) {\n" +
        "  extendRental(data:\$input) {\n" + "    __typename\n" + "    success\n" +
        "    message\n" + "    rentalPeriod {\n" + "      __typename\n" + "      endDate\n" +
        "      startDate\n" + "    }\n" + "  }\n" + "}").replace("\\s *".toRegex(), " ")

    /**
     * This name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExtendRental"
    }
  }
}
