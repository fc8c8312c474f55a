/*
 * Defines a GraphQL query with no variables that asks for one nullable string,
 * CURRENT_TOS_VERSION. composeRequestBody hands the operation to Apollo's
 * OperationRequestBodyComposer, which reads queryDocument, name, operationId and variables. Every
 * parse overload ends in SimpleOperationResponseParser. That parser builds Data through
 * responseFieldMapper and the companion invoke, and marshaller writes the same field back out
 * through the same descriptor.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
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

class TosVersionQuery : Query<TosVersionQuery.Data, TosVersionQuery.Data, Operation.Variables> {

  /**
   * The value is null when the server sends null, because its descriptor is marked optional. This
   * type is both the raw and the wrapped data type, so wrapData returns it unchanged.
   */
  data class Data constructor(val cURRENT_TOS_VERSION: String?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], cURRENT_TOS_VERSION)
      }
    }

    companion object {
      /**
       * Both marshaller and invoke reach this single descriptor by index 0, so its position must
       * stay in step with those calls.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("CURRENT_TOS_VERSION",
      "CURRENT_TOS_VERSION", null, true, null))

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            reader.readString(RESPONSE_FIELDS[0])
        )
      }
    }
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data(it)
    }
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, so this input goes through the same BufferedSource
   * parser as the other overloads.
   */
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
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  companion object {
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    const val OPERATION_ID: String =
        "ba53c0c232f6f756ad0ceee624d1bda45be0cb3d6bfb2b36b94c8eed97ad83fe"

    // trimMargin strips each line up to its bar. The regex then turns each whitespace character
    // plus any following spaces into one space, so the result is "query TosVersion {
    // CURRENT_TOS_VERSION }".
    val QUERY_DOCUMENT: String = """
        |query TosVersion {
        |  CURRENT_TOS_VERSION
        |}""".trimMargin().replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "TosVersion" }
  }
}
