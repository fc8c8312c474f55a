package com.welvolin.graphql.api

import a6.p_2
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.SubmitVerificationDocumentInput
import i5.c_2
import i5.d_2
import i5.e_2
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

data class UploadMissingDocsMutation(
  val data: c_2<SubmitVerificationDocumentInput?> = c_2.a()
) : g_2<UploadMissingDocsMutation.Data, UploadMissingDocsMutation.Data, h_2.b_2> {
  @Transient
  private val variables: h_2.b_2

  init {
    this.variables = object : h_2.b_2() {
      public override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // The flag on the optional wrapper marks whether "data" was set; when unset the key is
        // omitted, which differs from sending an explicit null.
        if (data.b) {
            result["data"] = data.a
        }
        return result
      }

      public override fun marshaller(): d_2 {
        return d_2 { writer -> this@UploadMissingDocsMutation.marshal(writer) }
      }
    };
  }

  override fun name(): i_2 {
    return OPERATION_NAME
  }

  /**
   * Must match OPERATION_ID and the query text; changing the query without regenerating this hash
   * breaks persisted lookups.
   */
  override fun operationId(): String {
    return "61ecf11a75bfa3683cc774c1c89f149da708eca740e540bb1a543ec10edb2c07"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): h_2.b_2 {
    return variables
  }

  @Throws(IOException::class)
  fun parse(source: ci0.g_2, scalarTypeAdapters: p_2):
      k_2<Data> {
    return f_2.a(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  fun parse(source: ci0.g_2): k_2<Data> {
    return parse(source, p_2.b)
  }

  override fun responseFieldMapper(): m_2<Data> {
    return m_2 { Data(it) }
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  private fun marshal(writer: e_2) {
    // Mirrors the check in valueMap so the written variables and the value map always agree on
    // whether "data" is present.
    if (data.b) {
      val input:
          SubmitVerificationDocumentInput? = data.a
      writer.b("data", input?.marshaller())
    }
  }

  /**
   * Response data of the mutation.
   */
  data class Data (
    val submitVerificationDocument: SubmitVerificationDocument?
  ) : h_2.a_2 {

    fun marshal(p: i5.p_2) {
      val document:
          SubmitVerificationDocument? = submitVerificationDocument
      (p as x5.b_2).g(RESPONSE_FIELDS[0], document?.marshaller())
    }

    override fun marshaller(): n_2 {
      return n_2 { writer -> marshal(writer) }
    }

    companion object {
      /**
       * The argument map binds the field's "data" argument to the operation variable named "data".
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        android.support.v4.media.session.b_2.b(
          "data",
          mapOf("kind" to "Variable", "variableName" to "data"),
          "submitVerificationDocument",
          "submitVerificationDocument",
          true
        )
      )

      /**
       * The field is nullable, so a null result yields Data with a null
       * submitVerificationDocument.
       */
      operator fun invoke(reader: o_2): Data {
          val submitVerificationDocument: SubmitVerificationDocument? =
            reader.e(RESPONSE_FIELDS[0]) { SubmitVerificationDocument(it) }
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
     * Writes fields in RESPONSE_FIELDS order; index positions must stay aligned with the array in
     * the companion.
     */
    fun marshal(p: i5.p_2) {
      (p as x5.b_2).h(RESPONSE_FIELDS[0], this.__typename)
      p.b(RESPONSE_FIELDS[1] as l_2.c_2, this.id)
      p.h(RESPONSE_FIELDS[2], this.url)
      p.h(RESPONSE_FIELDS[3], this.thumbnailUrl)
      p.e(RESPONSE_FIELDS[4], this.size)
      p.h(RESPONSE_FIELDS[5], this.name)
    }

    fun marshaller(): n_2 {
      return n_2 { writer -> marshal(writer) };
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.b("id", "id", null, false, CustomType.ID),
        l_2.i("url", "url", null, true),
        l_2.i("thumbnailUrl", "thumbnailUrl", null, true),
        l_2.f("size", "size", true),
        l_2.i("name", "name", null, false)
      )

      operator fun invoke(reader: o_2): SubmitVerificationDocument {
          // Non-null fields use !!, so a response missing __typename, id or name throws instead of
          // yielding a partial object.
          val __typename: String = reader.f(RESPONSE_FIELDS[0])!!
          val id: String = reader.d<String>(RESPONSE_FIELDS[1] as l_2.c_2)!!
          val url: String? = reader.f(RESPONSE_FIELDS[2])
          val thumbnailUrl: String? = reader.f(RESPONSE_FIELDS[3])
          // Size is nullable and read as an integer; a missing value stays null.
          val size: Int? = reader.a(RESPONSE_FIELDS[4])
          val name: String = reader.f(RESPONSE_FIELDS[5])!!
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
     * The regex collapses each whitespace character plus any following spaces into one space, so
     * the sent document is one line; the server may check it against the operation ID.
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

    val OPERATION_NAME: i_2 = i_2 { "UploadMissingDocs" }
  }
}
