/*
 * Defines the UploadMissingDocs GraphQL mutation for the Apollo client. It carries an optional
 * SubmitVerificationDocumentInput, sends it as the $data variable, and parses the
 * submitVerificationDocument result. composeRequestBody hands this operation to
 * OperationRequestBodyComposer, which builds the request body from the query text, operation ID
 * and variables. Responses pass through the parse overloads into SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data; Data then builds SubmitVerificationDocument from
 * its nested object. Each nested class keeps its own RESPONSE_FIELDS array, and the indexes used
 * in marshal and invoke must follow that array's order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.SubmitVerificationDocumentInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.internal.InputFieldWriter as e_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.internal.response.RealResponseWriter
import okio.BufferedSource

/**
 * The default Input.absent() leaves the variable out entirely, which is not the same as a defined
 * input whose value is null.
 */
data class UploadMissingDocsMutation(
  val data: Input<SubmitVerificationDocumentInput?> = Input.absent()
) : Mutation<UploadMissingDocsMutation.Data, UploadMissingDocsMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables

  init {
    this.variables = object : Operation.Variables() {
      public override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // Only a defined input adds the key, so an absent input gives an empty map while a defined
        // null gives a map with "data" mapped to null.
        if (data.defined) {
            result["data"] = data.value
        }
        return result
      }

      public override fun marshaller(): d_2 {
        // Delegates to the outer marshal, so the variable map and the written variables apply the
        // same defined check.
        return d_2 { writer -> this@UploadMissingDocsMutation.marshal(writer) }
      }
    };
  }

  override fun name(): i_2 {
    return OPERATION_NAME
  }

  /**
   * Returns the same literal as OPERATION_ID; the two strings must stay identical.
   */
  override fun operationId(): String {
    return "61ecf11a75bfa3683cc774c1c89f149da708eca740e540bb1a543ec10edb2c07"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Every other parse overload ends here, and the single-argument ones fill in
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so by
   * default the full query text is included.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The parser calls this with a reader on the data object, and Data.invoke reads each field from
   * it.
   */
  override fun responseFieldMapper(): m_2<Data> {
    return m_2 { Data(it) }
  }

  /**
   * Data is both the raw and the wrapped type, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Writes the input's own marshaller under "data"; a defined null passes a null marshaller, and
   * an absent input writes nothing.
   */
  private fun marshal(writer: e_2) {
    if (data.defined) {
      val input:
          SubmitVerificationDocumentInput? = data.value
      writer.writeObject("data", input?.marshaller())
    }
  }

  /**
   * Response data of the mutation.
   */
  data class Data (
    val submitVerificationDocument: SubmitVerificationDocument?
  ) : Operation.Data {

    fun marshal(p: ResponseWriter) {
      val document:
          SubmitVerificationDocument? = submitVerificationDocument
      // The field at index 0 supplies the response name, so the object is written under
      // submitVerificationDocument.
      p.writeObject(RESPONSE_FIELDS[0], document?.marshaller())
    }

    override fun marshaller(): n_2 {
      return n_2 { writer -> marshal(writer) }
    }

    companion object {
    /**
     * Static entry point for Java callers that takes the value explicitly instead of calling its
     * marshaller.
     */
    @JvmStatic fun marshal(value: Data, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * The argument map binds the field's data argument to the $data variable, and the true flag
       * marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forObject("submitVerificationDocument", "submitVerificationDocument", mapOf("data" to mapOf("kind" to "Variable", "variableName" to "data")), true, null)
      )

      operator fun invoke(reader: o_2): Data {
          // SubmitVerificationDocument.invoke builds the nested object, and a null object in the
          // response leaves this property null.
          val submitVerificationDocument: SubmitVerificationDocument? =
            reader.readObject(RESPONSE_FIELDS[0]) { SubmitVerificationDocument(it) }
        return Data(submitVerificationDocument)
      }
    }
  }

  /**
   * A document submitted for verification.
   *
   * @param __typename The name of the current Object type at runtime.
   * @param id The ID of an object
   */
  data class SubmitVerificationDocument (
    val __typename: String,
    val id: String,
    val url: String?,
    val thumbnailUrl: String?,
    val size: Int?,
    val name: String
  )  {

    /**
     * Each index must match the RESPONSE_FIELDS order below; for example, index 4 is size and is
     * written as an Int.
     */
    fun marshal(p: ResponseWriter) {
      p.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The cast holds because index 1 was created with forCustomType, so id is written through
      // the adapter for CustomType.ID.
      p.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, this.id)
      p.writeString(RESPONSE_FIELDS[2], this.url)
      p.writeString(RESPONSE_FIELDS[3], this.thumbnailUrl)
      p.writeInt(RESPONSE_FIELDS[4], this.size)
      p.writeString(RESPONSE_FIELDS[5], this.name)
    }

    fun marshaller(): n_2 {
      return n_2 { writer -> marshal(writer) };
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forString("url", "url", null, true, null),
        l_2.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
        l_2.forInt("size", "size", null, true, null),
        l_2.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: o_2): SubmitVerificationDocument {
          // The !! on __typename, id and name throws a NullPointerException if the response has
          // null for one of these fields, while url, thumbnailUrl and size just stay null.
          val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
          // The cast matches the forCustomType entry, and the ID scalar is read as a String.
          val id: String = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)!!
          val url: String? = reader.readString(RESPONSE_FIELDS[2])
          val thumbnailUrl: String? = reader.readString(RESPONSE_FIELDS[3])
          val size: Int? = reader.readInt(RESPONSE_FIELDS[4])
          val name: String = reader.readString(RESPONSE_FIELDS[5])!!
        return SubmitVerificationDocument(__typename = __typename,
            id = id,
            url = url,
            thumbnailUrl = thumbnailUrl,
            size = size,
            name = name)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "61ecf11a75bfa3683cc774c1c89f149da708eca740e540bb1a543ec10edb2c07"

    /**
     * After trimIndent, each whitespace character plus any spaces after it collapses to one space,
     * so a newline followed by two indent spaces becomes a single space and the query fits on one
     * line.
     */
    val QUERY_DOCUMENT: String = """
        mutation UploadMissingDocs(${'$'}data: SubmitVerificationDocumentInput) {
          submitVerificationDocument(data: ${'$'}data) {
            __typename
            id
            url
            thumbnailUrl
            size
            name
          }
        }
        """.trimIndent().replace(Regex("\\s *"), " ")

    /**
     * Must match the operation name declared in QUERY_DOCUMENT, UploadMissingDocs.
     */
    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "UploadMissingDocs" }
  }
}
