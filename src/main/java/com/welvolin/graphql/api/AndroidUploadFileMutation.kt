package com.welvolin.graphql.api

import a6.p_2
import ci0.g_2
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.UploadFileInput
import i5.c_2
import i5.d_2
import i5.h_2
import i5.i_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import java.io.IOException
import k5.f_2

data class AndroidUploadFileMutation(
   val data: c_2<UploadFileInput> = c_2.a()
) : i5.g_2<AndroidUploadFileMutation.Data, AndroidUploadFileMutation.Data, h_2.b_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): h_2.b_2 = variables

  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  override fun name(): i_2 = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: g_2): k_2<Data> =
      parse(source, p_2.b)

  @Throws(IOException::class)
  override fun parse(source: g_2, scalarTypeAdapters: p_2): k_2<Data> =
      f_2.a(source, this, scalarTypeAdapters)

  /**
   * The object reads the data property each time it is called, so valueMap and marshaller always
   * reflect the same gate.
   */
  @Transient
  private val variables: h_2.b_2 = object : h_2.b_2() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The "data" variable is written only when data.b is set, so an unset input is left out of
      // the request entirely. When it is set but data.a is null, the key is still written, with a
      // null value.
      if (data.b) {
        put("data", data.a)
      }
    }

    override fun marshaller(): d_2 = d_2 { writer ->
      if (data.b) {
        writer.b("data", data.a?.marshaller())
      }
    }
  }

  data class UploadFile(
    val __typename: String,
    val id: String,
    val url: String?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      // The cast relies on index 1 being built with l_2.b and CustomType.ID. Reordering
      // RESPONSE_FIELDS breaks this cast and the one in invoke.
      writer.b(RESPONSE_FIELDS[1] as l_2.c_2, id)
      writer.h(RESPONSE_FIELDS[2], url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.b("id", "id", null, false, CustomType.ID),
        l_2.i("url", "url", null, true)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order. __typename and id are declared non-null, while
       * url may come back null.
       */
      operator fun invoke(reader: o_2): UploadFile {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val id = reader.d<String>(RESPONSE_FIELDS[1] as l_2.c_2)
        val url = reader.f(RESPONSE_FIELDS[2])
        return UploadFile(__typename, id, url)
      }
    }
  }

  data class Data(
    val uploadFile: UploadFile?
  ) : h_2.a_2 {
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.g(RESPONSE_FIELDS[0], uploadFile?.marshaller())
    }

    companion object {
      // Optional object field "uploadFile", taking the operation variable $data as its "data" argument
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        android.support.v4.media.session.b_2.b(
            "data",
            mapOf("kind" to "Variable", "variableName" to "data"),
            "uploadFile",
            "uploadFile",
            true)      )

      /**
       * uploadFile is optional, so Data can hold null when the server returns no object.
       */
      operator fun invoke(reader: o_2): Data {
        return Data(
            reader.e<UploadFile>(RESPONSE_FIELDS[0]) { reader ->
            UploadFile(reader)
            }
        )
      }
    }
  }

  companion object {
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

    val OPERATION_NAME: i_2 = i_2 { "androidUploadFile" }
  }
}
