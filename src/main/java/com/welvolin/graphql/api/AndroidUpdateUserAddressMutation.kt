package com.welvolin.graphql.api

import a6.p_2
import com.welvolin.graphql.api.type.UpdateProfileInput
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

data class AndroidUpdateUserAddressMutation(
  val data: c_2<UpdateProfileInput> = c_2.a()
) : g_2<AndroidUpdateUserAddressMutation.Data, AndroidUpdateUserAddressMutation.Data, h_2.b_2> {
  // The "data" variable is only sent when the input was explicitly defined
  @Transient
  private val variables: h_2.b_2 = object : h_2.b_2() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Omitting the key, rather than putting null, lets the server tell an unset input apart from
      // an explicit null.
      if (data.b) {
        put("data", data.a)
      }
    }

    override fun marshaller(): d_2 = d_2 { writer ->
      run {
        if (data.b) {
          writer.b("data", data.a?.marshaller())
        }
      }
    }
  }

  override fun name(): i_2 = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data): Data = data

  override fun variables(): h_2.b_2 = variables

  /**
   * Each response object is built through Data.invoke, which reads its fields through
   * RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): m_2<Data> {
    return m_2 { Data.invoke(it) }
  }

  @Throws(IOException::class)
  fun parse(source: ci0.g_2, scalarTypeAdapters: p_2):
      k_2<Data> = f_2.a(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: ci0.g_2): k_2<Data> = parse(source, p_2.b)

  override fun toString(): String {
    return "AndroidUpdateUserAddressMutation(data=$data)"
  }

  data class Data(
    val updateProfile: UpdateProfile?
  ) : h_2.a_2 {
    override fun toString(): String {
      return "Data(updateProfile=$updateProfile)"
    }

    override fun marshaller(): n_2 = n_2 { writer ->
      run {
        writer.g(RESPONSE_FIELDS[0], updateProfile?.marshaller())
      }
    }

    companion object {
      /**
       * The "input" argument takes its value from the "data" variable, so renaming that variable
       * must also change "variableName" here.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(android.support.v4.media.session.b_2.b(
          "input", mapOf("kind" to "Variable", "variableName" to "data"),
          "updateProfile", "updateProfile", true))

      operator fun invoke(reader: o_2): Data = Data(
          reader.e<UpdateProfile>(RESPONSE_FIELDS[0]) { reader2 ->
        UpdateProfile.invoke(reader2)
      }
      )
    }
  }

  data class UpdateProfile(
    val __typename: String,
    val code: String?,
    val success: Boolean?,
    val message: String?
  ) {
    override fun toString(): String {
      return "UpdateProfile(__typename=$__typename, code=$code, success=$success, message=$message)"
    }

    fun marshaller(): n_2 = n_2 { writer ->
      run {
        // The indexes must match the order of RESPONSE_FIELDS and the reads in invoke, or a value
        // is written under another field's name.
        writer.h(RESPONSE_FIELDS[0], __typename)
        writer.h(RESPONSE_FIELDS[1], code)
        writer.h(RESPONSE_FIELDS[2], success)
        writer.h(RESPONSE_FIELDS[3], message)
      }
    }

    companion object {
      /**
       * Only __typename is declared non-nullable, and invoke asserts it with !!.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.i("__typename", "__typename", null, false),
          l_2.i("code", "code", null, true),
          l_2.a("success", "success", null, true),
          l_2.i("message", "message", null, true)
      )

      /**
       * A response that lacks __typename throws a NullPointerException here, while a missing code,
       * success or message becomes null.
       */
      operator fun invoke(reader: o_2): UpdateProfile {
        return UpdateProfile(
            __typename = reader.f(RESPONSE_FIELDS[0])!!,
            code = reader.f(RESPONSE_FIELDS[1]),
            success = reader.c(RESPONSE_FIELDS[2]),
            message = reader.f(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "11a255304ee98bbef03367dba81eeb3546162e5c5230d7ba36a8dde8273509bc"

    // Whitespace runs are collapsed to single spaces before the document is sent
    val QUERY_DOCUMENT: String = ("mutation androidUpdateUserAddress(\$data: UpdateProfileInput) {\n" +
        "  updateProfile(input: \$data) {\n" +
        "    __typename\n" +
        "    code\n" +
        "    success\n" +
        "    message\n" +
        "  }\n" +
        "}").replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: i_2 = i_2 { "androidUpdateUserAddress" }
  }
}
