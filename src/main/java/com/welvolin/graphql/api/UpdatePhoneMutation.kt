package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource
import com.welvolin.graphql.api.type.UpdateProfileInput
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException

/**
 * A mutation with a single input variable: the UpdateProfileInput held in phone. Data serves as
 * both the raw and the wrapped result type, and equality between two mutations compares only that
 * input.
 */
data class UpdatePhoneMutation(
  val phone: UpdateProfileInput
) : Mutation<UpdatePhoneMutation.Data, UpdatePhoneMutation.Data, Operation.Variables> {

  /**
   * Every other parse overload ends here. A ByteString is wrapped in an okio Buffer, and missing
   * adapters default to ScalarTypeAdapters.DEFAULT. The parser then builds Data through
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so by
   * default the body carries the full QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parser calls this with a reader on the root data object, and Data.invoke reads the nested
   * objects from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Data is returned unchanged because the raw and wrapped result types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "phone" must match both $phone in QUERY_DOCUMENT and the variableName in Data's
    // RESPONSE_FIELDS; otherwise the argument would not bind.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("phone", phone)
      }

    // The input is written as a nested object, and UpdateProfileInput's own marshaller writes its
    // fields.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("phone", this@UpdatePhoneMutation.phone.marshaller())
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun operationId(): String = OPERATION_ID

  data class UpdateProfile(
    val __typename: String,
    val user: User?
  ) {
    /**
     * Values are written in RESPONSE_FIELDS order. A null user writes a null object instead of
     * skipping the field.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
    }

    companion object {
      /**
       * __typename is declared non-optional (false) and user optional (true), which matches the
       * nullability of the constructor parameters.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forObject("user", "user", null, true, null))

      operator fun invoke(reader: ResponseReader): UpdateProfile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader -> User.invoke(reader) }
        // The !! throws NullPointerException when the response lacks __typename, since the field
        // is declared required.
        return UpdateProfile(__typename!!,  user)
      }
    }
  }

  data class User(
    val __typename: String,
    /**
     * Phone number
     */
    val phone: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // phone may be null, because its field is declared optional in RESPONSE_FIELDS.
      writer.writeString(RESPONSE_FIELDS[1], phone)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("phone", "phone", null, true, null))

      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val phone = reader.readString(RESPONSE_FIELDS[1])
        return User(__typename!!,  phone)
      }
    }
  }

  /**
   * updateProfile is null when the server returns null for it; callers must check it before
   * reaching user.
   */
  data class Data(
    /**
     * Result of the profile update.
     */
    val updateProfile: UpdateProfile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that the input argument comes from the variable named phone, not
       * from a literal value.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updateProfile",
          "updateProfile", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "phone")), true, null))

      operator fun invoke(reader: ResponseReader): Data {
        val updateProfile = reader.readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
            UpdateProfile.invoke(reader) }
        return Data(updateProfile)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this constant unchanged.
     */
    const val OPERATION_ID: String =
        "ecd7f9248fcc6b69601cf0d836e1b2b140f8e95676f1e7ac9c1f39e518ac1bd7"

    // Whitespace runs are collapsed to single spaces before sending.
    val QUERY_DOCUMENT: String =
        """
        |mutation updatePhone(${'$'}phone: UpdateProfileInput!) {
        |  updateProfile(input: ${'$'}phone) {
        |    __typename
        |    user {
        |      __typename
        |      phone
        |    }
        |  }
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

    /**
     * The name returned here matches the operation name updatePhone declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "updatePhone" }
  }
}
