/*
 * Defines the updateSocialInfo GraphQL mutation, which sends one UpdateProfileInput under the
 * variable name "profile" and reads back the user's email, phone and location zip. To build a
 * request, composeRequestBody combines QUERY_DOCUMENT with the variables object. A response goes
 * through SimpleOperationResponseParser, which uses responseFieldMapper to build Data and, through
 * it, the nested UpdateProfile, User and Location readers. Each nested class keeps a
 * RESPONSE_FIELDS array whose index order is shared by its reader and its marshaller, so both must
 * change together. Only the __typename fields are declared non-null; every other field may come
 * back null.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.UpdateProfileInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation as g_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource

/**
 * The only constructor argument is profile, and it is the only value sent with the request.
 */
data class UpdateSocialInfoMutation(val profile: UpdateProfileInput) :
    g_2<
            UpdateSocialInfoMutation.Data,
            UpdateSocialInfoMutation.Data,
            Operation.Variables> {
  override fun name(): i_2 = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Builds Data through its companion invoke operator, which in turn reads each nested object.
   */
  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  /**
   * Data is both the raw and the wrapped type, so the same instance, or null, is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Delegates to OperationRequestBodyComposer; the two shorter overloads below fix
   * autoPersistQueries to false and withQueryDocument to true, so they always embed the full query
   * text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // Uses ScalarTypeAdapters.DEFAULT as the scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Variables sent with the mutation; only the profile input.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the input object under the key "profile", which must match $profile in QUERY_DOCUMENT
    // and the variableName in the arguments of Data's field.
    override fun marshaller(): d_2 {
      return d_2 { writer ->
            writer.writeObject("profile", this@UpdateSocialInfoMutation.profile.marshaller())
          }
    }

    // Holds the same single entry as the marshaller, read from the enclosing instance each time
    // this is called.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        this["profile"] = this@UpdateSocialInfoMutation.profile
      }
    }
  }

  /**
   * Payload of the updateProfile field; user is absent when the server returns null for it.
   */
  data class UpdateProfile(
      val __typename: String,
      val user: User?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@UpdateProfile.__typename)
            // A null user passes a null marshaller, so the field is written as null rather than
            // skipped.
            writer.writeObject(RESPONSE_FIELDS[1], this@UpdateProfile.user?.marshaller())
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
              "__typename", "__typename", null, false, null),
          ResponseField.forObject("user", "user", null, true, null))

      /**
       * Reads in RESPONSE_FIELDS order; if __typename is missing, the !! below throws
       * NullPointerException.
       */
      operator fun invoke(reader: o_2): UpdateProfile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader ->
          User(reader)
        }
        return UpdateProfile(__typename=__typename!!, user=user)
      }
    }
  }

  /**
   * Updated user as selected in QUERY_DOCUMENT; email, phone and location are all optional.
   */
  data class User(
      val __typename: String,
      val email: String?,
      val phone: String?,
      val location: Location?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@User.email)
            writer.writeString(RESPONSE_FIELDS[2], this@User.phone)
            // Index 3 is location, matching the fourth entry in RESPONSE_FIELDS; reordering the
            // array without updating these indices would write values under the wrong fields.
            writer.writeObject(RESPONSE_FIELDS[3], this@User.location?.marshaller())
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
              "__typename", "__typename", null, false, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("phone", "phone", null, true, null),
          ResponseField.forObject("location", "location", null, true, null))

      /**
       * Reads the four fields by the same indices the marshaller writes, then delegates location
       * to Location's reader.
       */
      operator fun invoke(reader: o_2): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val email = reader.readString(RESPONSE_FIELDS[1])
        val phone = reader.readString(RESPONSE_FIELDS[2])
        val location = reader.readObject<Location>(RESPONSE_FIELDS[3]) { reader ->
          Location(reader)
        }
        return User(__typename=__typename!!, email=email, phone=phone, location=location)
      }
    }
  }

  /**
   * Holds only the zip of the user's location.
   */
  data class Location(
      val __typename: String,
      val zip: String?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Location.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Location.zip)
          }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
              "__typename", "__typename", null, false, null),
          ResponseField.forString("zip", "zip", null, true, null))

      operator fun invoke(reader: o_2): Location {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val zip = reader.readString(RESPONSE_FIELDS[1])
        // As in the other readers, a null __typename fails here, while a null zip is kept.
        return Location(__typename=__typename!!, zip=zip)
      }
    }
  }

  /**
   * Root of the response; a null updateProfile means the mutation returned no payload.
   */
  data class Data(val updateProfile: UpdateProfile?) : Operation.Data {
    override fun marshaller(): n_2 {
      return n_2 { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.updateProfile?.marshaller())
          }
    }

    companion object {
    @JvmStatic fun marshal(value: Data, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * Binds the input argument to the profile variable, mirroring updateProfile(input: $profile)
       * in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("updateProfile", "updateProfile",
          mapOf("input" to mapOf(
            "kind" to "Variable",
            "variableName" to "profile"
          )), true, null))

      /**
       * Entry point for reading a response; nested readers are called only when the field is
       * present.
       */
      operator fun invoke(reader: o_2): Data {
        val updateProfile = reader.readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
          UpdateProfile(reader)
        }
        return Data(updateProfile=updateProfile)
      }
    }
  }

  companion object {
    /**
     * Static form of Data.invoke for callers that hold only a ResponseReader.
     */
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    /**
     * The query document
     */
    val QUERY_DOCUMENT: String = "mutation updateSocialInfo(\$profile: UpdateProfileInput!) { updateProfile(input: \$profile) { __typename user { __typename email phone location { __typename zip } } } }"

    /**
     * The unique identifier for the `updateSocialInfo` operation
     */
    const val OPERATION_ID: String = "f21d1ece9b6de449fc0b06d8c580145090a6036dd1ae842e2d2409afddc631a8"

    /**
     * Returned by name() and must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "updateSocialInfo" }
  }
}
