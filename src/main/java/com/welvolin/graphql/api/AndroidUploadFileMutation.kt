/*
 * Defines a GraphQL mutation that sends an optional UploadFileInput and reads back the uploaded
 * file's typename, id and url. Request bodies come from the shared body composer, which takes the
 * operation id, the query document and the variables' marshaller from this object. Responses of
 * every input form reach SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper, and Data in turn builds UploadFile from the nested reader. The
 * RESPONSE_FIELDS arrays are the one shared source of field order and type for both reading and
 * writing.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.UploadFileInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * When data is left at its Input.absent() default, the variables write nothing and the mutation is
 * sent with no "data" variable.
 */
data class AndroidUploadFileMutation(
   val data: Input<UploadFileInput> = Input.absent()
) : Mutation<AndroidUploadFileMutation.Data, AndroidUploadFileMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped and the parsed types are both Data, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Wraps the bytes in an okio Buffer so they go through the BufferedSource overload and the same
   * parser.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to sending the full query document and not using automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Built once when the object is constructed, reading the data property captured at that time.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The "data" variable is written only when data.b is set, so an unset input is left out of
      // the request entirely. When it is set but data.value is null, the key is still written, with a
      // null value.
      if (data.defined) {
        put("data", data.value)
      }
    }

    override fun marshaller(): d_2 = d_2 { writer ->
      if (data.defined) {
        // Writes a null object when data is defined but holds null, and the input's own marshaller
        // otherwise.
        writer.writeObject("data", data.value?.marshaller())
      }
    }
  }

  data class UploadFile(
    val __typename: String,
    val id: String,
    val url: String?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast relies on index 1 being built with l_2.forCustomType and CustomType.ID. Reordering
      // RESPONSE_FIELDS breaks this cast and the one in invoke.
      writer.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forString("url", "url", null, true, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order.
       */
      operator fun invoke(reader: o_2): UploadFile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
        val url = reader.readString(RESPONSE_FIELDS[2])
        // __typename and id are non-null in the schema, so a missing value throws a
        // NullPointerException here, while a missing url stays null.
        return UploadFile(__typename!!, id!!, url)
      }
    }
  }

  data class Data(
    val uploadFile: UploadFile?
  ) : Operation.Data {
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], uploadFile?.marshaller())
    }

    companion object {
      // Optional object field "uploadFile", taking the operation variable $data as its "data" argument
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forObject("uploadFile", "uploadFile", mapOf("data" to mapOf("kind" to "Variable", "variableName" to "data")), true, null)      )

      /**
       * readObject yields null when the response has no uploadFile object, giving Data(null) and
       * not a failure.
       */
      operator fun invoke(reader: o_2): Data {
        return Data(
            reader.readObject<UploadFile>(RESPONSE_FIELDS[0]) { reader ->
            UploadFile(reader)
            }
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and passed to the body composer.
     */
    const val OPERATION_ID: String =
        "e986193d42e9fcbfcc8d120dc292a21ccb3b67ab8a390b3d270a982afac27bd1"

    // Whitespace runs are collapsed so the document goes out on a single line
    val QUERY_DOCUMENT: String = """
        |mutation androidUploadFile(${'$'}data: UploadFileInput) {
        |  uploadFile(data: ${'$'}data) {
        |    __typename
        |    id
        |    url
        |  }
        |}
        """.trimMargin().replace(Regex("\\s *"), " ")

    /**
     * Must match the operation name "androidUploadFile" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "androidUploadFile" }
  }
}
