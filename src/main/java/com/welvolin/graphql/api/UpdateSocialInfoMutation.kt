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
import k5.f_2

data class UpdateSocialInfoMutation(val profile: UpdateProfileInput) :
    g_2<
            UpdateSocialInfoMutation.Data,
            UpdateSocialInfoMutation.Data,
            h_2.b_2> {
  override fun name(): i_2 = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): h_2.b_2 = variables

  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  /**
   * The response shape and the wrapped result are the same type, so data passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  fun parse(source: ci0.g_2, scalarTypeAdapters: p_2): k_2<Data> {
    return f_2.a(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  fun parse(source: ci0.g_2): k_2<Data> {
    // Uses p_2.b as the scalar adapters when the caller supplies none.
    return parse(source, p_2.b)
  }

  /**
   * Variables sent with the mutation; only the profile input.
   */
  @Transient
  private val variables: h_2.b_2 = object : h_2.b_2() {
    override fun marshaller(): d_2 {
      return d_2 { writer ->
            writer.b("profile", this@UpdateSocialInfoMutation.profile.marshaller())
          }
    }

    override fun valueMap(): Map<String, Any?> {
      // The key must stay "profile" to match the variable referenced by Data's field arguments.
      return mutableMapOf<String, Any?>().apply {
        this["profile"] = this@UpdateSocialInfoMutation.profile
      }
    }
  }

  data class UpdateProfile(
      val __typename: String,
      val user: User?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.h(RESPONSE_FIELDS[0], this@UpdateProfile.__typename)
            // A null user writes a null field, not an empty object.
            writer.g(RESPONSE_FIELDS[1], this@UpdateProfile.user?.marshaller())
          }
    }

    companion object {
      /**
       * Order matters: the reader and writer pick fields by index, so index 0 is always __typename
       * and index 1 is user.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(l_2.i(
              "__typename", "__typename", null, false),
          l_2.h("user", "user", null, true))

      operator fun invoke(reader: o_2): UpdateProfile {
        // __typename is declared non-nullable above, so it is always present, while user may be
        // null.
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val user = reader.e<User>(RESPONSE_FIELDS[1]) { reader ->
          User(reader)
        }
        return UpdateProfile(__typename=__typename, user=user)
      }
    }
  }

  data class User(
      val __typename: String,
      val email: String?,
      val phone: String?,
      val location: Location?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.h(RESPONSE_FIELDS[0], this@User.__typename)
            writer.h(RESPONSE_FIELDS[1], this@User.email)
            writer.h(RESPONSE_FIELDS[2], this@User.phone)
            writer.g(RESPONSE_FIELDS[3], this@User.location?.marshaller())
          }
    }

    companion object {
      /**
       * Indices 0 to 3 are read and written by position; reordering this array without the code
       * below silently swaps email, phone and location.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(l_2.i(
              "__typename", "__typename", null, false),
          l_2.i("email", "email", null, true),
          l_2.i("phone", "phone", null, true),
          l_2.h("location", "location", null, true))

      operator fun invoke(reader: o_2): User {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val email = reader.f(RESPONSE_FIELDS[1])
        val phone = reader.f(RESPONSE_FIELDS[2])
        val location = reader.e<Location>(RESPONSE_FIELDS[3]) { reader ->
          Location(reader)
        }
        return User(__typename=__typename, email=email, phone=phone, location=location)
      }
    }
  }

  data class Location(
      val __typename: String,
      val zip: String?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.h(RESPONSE_FIELDS[0], this@Location.__typename)
            writer.h(RESPONSE_FIELDS[1], this@Location.zip)
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(l_2.i(
              "__typename", "__typename", null, false),
          l_2.i("zip", "zip", null, true))

      operator fun invoke(reader: o_2): Location {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val zip = reader.f(RESPONSE_FIELDS[1])
        return Location(__typename=__typename, zip=zip)
      }
    }
  }

  /**
   * updateProfile is nullable, so a response without it still yields a Data with a null
   * updateProfile.
   */
  data class Data(val updateProfile: UpdateProfile?) : h_2.a_2 {
    override fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.g(RESPONSE_FIELDS[0], this@Data.updateProfile?.marshaller())
          }
    }

    companion object {
      /**
       * The "profile" variable name here must match the key written in variables and the $profile
       * in QUERY_DOCUMENT, or the input argument resolves to nothing.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(l_2.h("updateProfile", "updateProfile",
          mapOf("input" to mapOf(
            "kind" to "Variable",
            "variableName" to "profile"
          )), true))

      operator fun invoke(reader: o_2): Data {
        val updateProfile = reader.e<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
          UpdateProfile(reader)
        }
        return Data(updateProfile=updateProfile)
      }
    }
  }

  companion object {
    /**
     * The query document
     */
    val QUERY_DOCUMENT: String = "mutation updateSocialInfo(\$profile: UpdateProfileInput!) { updateProfile(input: \$profile) { __typename user { __typename email phone location { __typename zip } } } }"

    /**
     * The unique identifier for the `updateSocialInfo` operation
     */
    const val OPERATION_ID: String = "f21d1ece9b6de449fc0b06d8c580145090a6036dd1ae842e2d2409afddc631a8"

    val OPERATION_NAME: i_2 = i_2 { "updateSocialInfo" }
  }
}
