/*
 * Describes one GraphQL mutation that sends an optional profile input and reads back an object
 * holding a type name, a code, a success flag and a message. The outer class supplies the query
 * text, a fixed operation ID, the operation name and a variables object that includes profileInfo
 * only when the Input is defined. Responses go through SimpleOperationResponseParser, which
 * receives this operation. Data.invoke, reached through responseFieldMapper, then calls
 * UpdateProfile.invoke. Each invoke reads fields by index from its own RESPONSE_FIELDS array, and
 * each marshaller writes them back using the same indexes.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.UpdateProfileInput
import java.io.IOException
import okio.BufferedSource

data class UpdateProfileForBackgroundCheckMutation(
  val profileInfo: Input<UpdateProfileInput> = Input.absent()
) : Mutation<UpdateProfileForBackgroundCheckMutation.Data, UpdateProfileForBackgroundCheckMutation.Data, Operation.Variables> {
  /**
   * The variables object is left out of Java serialization. It reads profileInfo from the
   * enclosing instance each time it is called, so it carries no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): kotlin.collections.Map<String, Any?> {
      val result = mutableMapOf<kotlin.String, Any?>()
      // An absent Input leaves the key out, so the default instance yields an empty map. A defined
      // Input holding null still adds the key, with a null value.
      if (profileInfo.defined) {
        result["profileInfo"] = profileInfo.value
      }
      return result
    }

    // This follows the same rule as valueMap. If the Input is defined but its value is null, null
    // is passed to writeObject and marshaller() is never called.
    public override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
          if (this@UpdateProfileForBackgroundCheckMutation.profileInfo.defined) {
            writer.writeObject("profileInfo",
                this@UpdateProfileForBackgroundCheckMutation.profileInfo.value?.marshaller())
          }
        }
  }

  data class UpdateProfile(
    val __typename: kotlin.String,
    val code: kotlin.String?,
    val success: kotlin.Boolean?,
    val message: kotlin.String?
  ) {
    /**
     * Each RESPONSE_FIELDS index must line up with the property written here and read in invoke.
     * Reordering the array without changing both places would mix up the fields.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@UpdateProfile.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@UpdateProfile.code)
          writer.writeBoolean(RESPONSE_FIELDS[2], this@UpdateProfile.success)
          writer.writeString(RESPONSE_FIELDS[3], this@UpdateProfile.message)
        }

    companion object {
      /**
       * Only __typename is declared non-nullable (its fourth argument is false). The other three
       * fields may be missing or null in a response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forBoolean("success", "success", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      fun invoke(reader: ResponseReader): UpdateProfileForBackgroundCheckMutation.UpdateProfile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val code = reader.readString(RESPONSE_FIELDS[1])
        val success = reader.readBoolean(RESPONSE_FIELDS[2])
        val message = reader.readString(RESPONSE_FIELDS[3])
        // The `!!` throws if the reader returned no __typename. This matches the non-nullable
        // declaration above, while the other fields pass through as they are, nulls included.
        return UpdateProfileForBackgroundCheckMutation.UpdateProfile(
          __typename = __typename!!,
          code = code,
          success = success,
          message = message
        )
      }
    }
  }

  data class Data(
    val updateProfile: UpdateProfile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], this@Data.updateProfile?.marshaller())
        }

    companion object {
      // The "input" argument is bound to the operation's profileInfo variable
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateProfile", "updateProfile", mapOf(
            "input" to mapOf(
              "kind" to "Variable",
              "variableName" to "profileInfo")
          ), true, null)
      )

      fun invoke(reader: ResponseReader): UpdateProfileForBackgroundCheckMutation.Data {
        // The lambda builds UpdateProfile from the nested reader. Because the field is declared
        // nullable, the resulting Data may hold a null updateProfile.
        val __updateProfile = reader.readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
          UpdateProfileForBackgroundCheckMutation.UpdateProfile.invoke(reader)
        }
        return UpdateProfileForBackgroundCheckMutation.Data(updateProfile = __updateProfile)
      }
    }
  }

  public override fun operationId(): kotlin.String = OPERATION_ID

  /**
   * The returned text has each whitespace character plus any spaces after it reduced to one space.
   * For example, a newline followed by four spaces before __typename becomes a single space.
   */
  public override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  /**
   * The parsed Data is returned unchanged, because the data type and the wrapped type are the same
   * class.
   */
  public override fun wrapData(data: UpdateProfileForBackgroundCheckMutation.Data?):
      UpdateProfileForBackgroundCheckMutation.Data? = data

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<UpdateProfileForBackgroundCheckMutation.Data> =
      ResponseFieldMapper { Data.invoke(it) }

  /**
   * The ByteString is copied into a new Buffer so that it can go through the BufferedSource
   * overload.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateProfileForBackgroundCheckMutation.Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<UpdateProfileForBackgroundCheckMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * These defaults send the full query text and do not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<UpdateProfileForBackgroundCheckMutation.Data> {
    val defaultAdapters = ScalarTypeAdapters.DEFAULT
    return parse(source, defaultAdapters)
  }

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UpdateProfileForBackgroundCheckMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Equality and hashing use only profileInfo, so two instances with equal inputs compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is UpdateProfileForBackgroundCheckMutation && profileInfo == other.profileInfo
  }

  override fun hashCode(): Int = profileInfo.hashCode()

  override fun toString(): String = "UpdateProfileForBackgroundCheckMutation(profileInfo=$profileInfo)"

  companion object {
    const val OPERATION_ID: kotlin.String = "06aaa4907022bb3924b4fb418f34e73a0ec2b6f66691c689f43326eaabad17f7"

    // Whitespace runs are collapsed to single spaces
    val QUERY_DOCUMENT: kotlin.String = """
    |mutation UpdateProfileForBackgroundCheck(${'$'}profileInfo: UpdateProfileInput) {
    |  updateProfile(input:${'$'}profileInfo) {
    |    __typename
    |    code
    |    success
    |    message
    |  }
    |}
    """.trimMargin().replace("\\s *".toRegex(), " ")

    val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): kotlin.String = "UpdateProfileForBackgroundCheck"
    }
  }
}
