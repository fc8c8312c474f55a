package com.welvolin.graphql.api

import a6.p_2
import com.welvolin.graphql.api.type.UpdateProfileInput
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

data class UpdateFirstNameMutation(
  val firstName: UpdateProfileInput
) : g_2<UpdateFirstNameMutation.Data, UpdateFirstNameMutation.Data, h_2.b_2>{
  @Throws(IOException::class)
  fun parse(source: ci0.g_2): k_2<Data> = parse(source, p_2.b)
  
  @Throws(IOException::class)
  fun parse(source: ci0.g_2, scalarTypeAdapters: p_2): k_2<Data> =
      k5.f_2.a(source, this, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  /**
   * The generic parameters make Data both the raw and the wrapped type, so data passes through
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  override fun variables(): h_2.b_2 = variables
  
  @Transient
  private val variables: h_2.b_2 = object : h_2.b_2() {
      override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply{
          // The key must match the $firstName variable name in QUERY_DOCUMENT and the variableName
          // in Data.RESPONSE_FIELDS.
          put("firstName", firstName)
        }
      }

    override fun marshaller(): d_2 = d_2 { writer ->
      writer.b("firstName", firstName.marshaller())
    }
  }

  data class Data(
    val updateProfile: UpdateProfile?
  ) : h_2.a_2 {
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.g(RESPONSE_FIELDS[0], updateProfile?.marshaller())
    }

    companion object {
      // updateProfile receives the $firstName variable as its "input" argument
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(android.support.v4.media.session.b_2.b(
          "input", mapOf("kind" to "Variable", "variableName" to "firstName"), "updateProfile",
          "updateProfile", true))
      
      operator fun invoke(reader: o_2): Data {
        val profile = reader.e<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
            UpdateProfile(reader) }
        return Data(profile)
      }
    }
  }

  data class UpdateProfile(
    val __typename: String,
    val user: User?
  ){
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], user?.marshaller())
    }
    
    companion object{
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(l_2.i("__typename",
          "__typename", null, false), l_2.h("user", "user", null, true))
      
      operator fun invoke(reader: o_2): UpdateProfile {
        // Reads use the same RESPONSE_FIELDS indices as marshaller, so parsing and writing stay
        // symmetric.
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val user = reader.e<User>(RESPONSE_FIELDS[1]) { reader ->
            User(reader) }
        return UpdateProfile(__typename, user)
      }
    }
  }

  data class User(
    val __typename: String,
    val firstName: String?
  ){
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.h(RESPONSE_FIELDS[1], firstName)
    }

    companion object { 
      /**
       * Indices 0 and 1 are used by both invoke and marshaller, so reordering this array changes
       * what both of them read and write.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(l_2.i("__typename", "__typename", null, false), l_2.i("firstName", "firstName", null, true))

      operator fun invoke(reader: o_2): User {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val firstName = reader.f(RESPONSE_FIELDS[1])
        return User(__typename = __typename, firstName = firstName)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4587499b177ac0233fe6f1d927fb91cf72b2ab531becc7816707121ec7d56bde"

    // Whitespace runs are collapsed into single spaces
    val QUERY_DOCUMENT: String = """
        mutation updateFirstName(${'$'}firstName: UpdateProfileInput!) {
        updateProfile(input: ${'$'}firstName) {
          __typename
          user {
            __typename
            firstName
          }
        }
        }
      """.trimIndent().replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: i_2 = i_2 { "updateFirstName" }
  }
}
