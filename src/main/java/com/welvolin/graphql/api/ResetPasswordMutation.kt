package com.welvolin.graphql.api

import i5.c_2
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
 * Mutation asking the server to reset the password for the email passed in data; data defaults to
 * c_2.a(), which leaves the variable out entirely.
 */
data class ResetPasswordMutation(
  val data: c_2<String?> = c_2.a()
) : g_2<ResetPasswordMutation.Data, ResetPasswordMutation.Data, h_2.b_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  @Transient
  private val variables: h_2.b_2 = object : h_2.b_2() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // only a defined input is sent as a variable
      if (data.b) {
        result["data"] = data.a
      }
      return result
    }

    // Mirrors valueMap: the data variable is written only when the input is defined, so an
    // undefined input never reaches the request body.
    override fun marshaller(): d_2 {
      return d_2 { writer ->
        if (this@ResetPasswordMutation.data.b) {
          writer.writeString("data", this@ResetPasswordMutation.data.a)
        }
      }
    }
  }

  override fun variables(): h_2.b_2 = variables

  @Throws(IOException::class)
  override fun parse(source: ci0.g_2, scalarTypeAdapters: a6.p_2): k_2<Data> =
      f_2.a(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ci0.g_2): k_2<Data> = parse(source, a6.p_2.b)

  data class ResetPassword(
    val __typename: String,
    val message: String?,
    val success: Boolean
  ) {
    companion object {
      /**
       * Field order is the read order in invoke; index 0 to 2 must stay aligned with the selection
       * set in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.i("message", "message", null, true),
        l_2.a("success", "success", null, false)
      )

      operator fun invoke(reader: o_2): ResetPassword {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val message = reader.f(RESPONSE_FIELDS[1])
        // success is declared non-nullable here, unlike message, which the server may omit.
        val success = reader.c(RESPONSE_FIELDS[2])
        return ResetPassword(
          __typename = __typename,
          message = message,
          success = success
        )
      }
    }

    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0],
          this@ResetPassword.__typename)
      writer.h(RESPONSE_FIELDS[1],
          this@ResetPassword.message)
      writer.h(RESPONSE_FIELDS[2],
          this@ResetPassword.success)
    }
  }

  /**
   * resetPassword is nullable because its response field is declared optional, so a null result
   * maps to a null object rather than failing the parse.
   */
  data class Data(
    val resetPassword: ResetPassword?
  ) : h_2.a_2 {
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.g(RESPONSE_FIELDS[0],
        this@Data.resetPassword?.marshaller())
    }

    companion object {
      // "resetPassword" object field whose "email" argument is bound to the $data variable
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        android.support.v4.media.session.b_2.b(
                "email", mapOf("kind" to
                "Variable", "variableName" to "data"),
                "resetPassword", "resetPassword", true)
      )

      operator fun invoke(reader: o_2): Data = Data(
        resetPassword = reader.e<ResetPassword>(RESPONSE_FIELDS[0]) { reader ->
          ResetPassword(reader)
        }
      )
    }
  }

  companion object {
    /**
     * Hash identifying this exact query text; changing QUERY_DOCUMENT without updating it makes
     * the id and the document disagree.
     */
    const val OPERATION_ID: String =
        "f54963c5239fa9f2350b5370347d39f4b41acad08430b4e0aebf4752e84249b7"

    /**
     * Whitespace runs are collapsed to single spaces after trimMargin, so the sent text is one
     * line.
     */
    val QUERY_DOCUMENT: String = """
        |mutation ResetPassword(${'$'}data: String) {
        |  resetPassword(email: ${'$'}data) {
        |    __typename
        |    message
        |    success
        |  }
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: i_2 = i_2 { "ResetPassword" }
  }

  override
  fun toString(): String =
  "ResetPasswordMutation(data=${data})"
}
