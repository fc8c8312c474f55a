/*
 * Defines one GraphQL mutation that sends a user ID and a token and reads back the upserted user
 * token. The two constructor values feed the variables object, which writes them through
 * marshalVariables when a request body is composed. composeRequestBody hands the whole operation
 * to OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data. Data then reads its single nested object through
 * UserUpsertBelsaroUserToken, and each class looks fields up by index in its own RESPONSE_FIELDS
 * array.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import com.welvolin.graphql.api.type.CustomType
import java.io.IOException
import okio.BufferedSource

/**
 * Equality and hashing cover only userID and token, because the variables object is declared in
 * the body rather than in the constructor.
 */
data class AndroidUpdateBelsaroTokenMutation(
  val userID: String,
  val token: String
) : Mutation<AndroidUpdateBelsaroTokenMutation.Data, AndroidUpdateBelsaroTokenMutation.Data, Operation.Variables> {

  /**
   * Marked transient so that Java serialization of the mutation skips the anonymous variables
   * object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
        "userID" to userID,
        "token" to token
    )

    // The writer gets userID as the custom ID type and token as a plain string, matching the
    // declared types $userID:ID! and $token: String! in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        this@AndroidUpdateBelsaroTokenMutation.marshalVariables(writer)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped type, so the parsed data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The bytes are written into an okio Buffer so that this overload reuses the BufferedSource
   * parser below.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Both shorter overloads default to autoPersistQueries false and withQueryDocument true, so the
   * full document text goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The names written here must match the variable names in QUERY_DOCUMENT, not the input keys:
   * userID is written, while the input object's key is userId.
   */
  private fun marshalVariables(writer: InputFieldWriter) {
    writer.writeCustom("userID", CustomType.ID, userID)
    writer.writeString("token", token)
  }

  override fun toString(): String =
      "AndroidUpdateBelsaroTokenMutation(userID=$userID, token=$token)"

  data class Data(
    val userUpsertBelsaroUserToken: UserUpsertBelsaroUserToken?
  ) : Operation.Data {
    /**
     * writeObject receives null when the nested object is null, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.userUpsertBelsaroUserToken?.marshaller())
    }

    override fun toString(): String = "Data(userUpsertBelsaroUserToken=$userUpsertBelsaroUserToken)"

    companion object {
    @JvmStatic fun marshal(value: Data, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      // The "input" argument binds the mutation's userID and token variables.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("userUpsertBelsaroUserToken", "userUpsertBelsaroUserToken", mapOf<String, Any>("input" to mapOf<String, Any>(
              "userId" to mapOf<String, Any>(
                  "kind" to "Variable", 
              "variableName" to "userID"), 
              "token" to mapOf<String, Any>(
                  "kind" to "Variable", 
              "variableName" to "token")
          )), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is nullable, so a null object in the response gives Data with a null
        // userUpsertBelsaroUserToken.
        val userUpsertBelsaroUserToken = reader.readObject<UserUpsertBelsaroUserToken>(RESPONSE_FIELDS[0]) { reader ->
          UserUpsertBelsaroUserToken(reader)
        }
        return Data(userUpsertBelsaroUserToken = userUpsertBelsaroUserToken)
      }
    }
  }

  data class UserUpsertBelsaroUserToken(
    val __typename: String,
    val userId: String?,
    val token: String?
  ) {
    /**
     * Fields are written in the same order and at the same indexes as invoke reads them. Index 1
     * is cast because forCustomType built it as a CustomTypeField.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserUpsertBelsaroUserToken.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@UserUpsertBelsaroUserToken.userId)
      writer.writeString(RESPONSE_FIELDS[2], this@UserUpsertBelsaroUserToken.token)
    }

    companion object {
      /**
       * Only __typename is non-nullable, because the fourth argument is false; userId and token
       * may be absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, null),
          ResponseField.forString("token", "token", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UserUpsertBelsaroUserToken {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val userId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val token = reader.readString(RESPONSE_FIELDS[2])
        // A null __typename from the reader makes the !! throw NullPointerException, so a response
        // missing it fails to parse.
        return UserUpsertBelsaroUserToken(__typename = __typename!!, userId = userId, token = token)
      }
    }
  }

  companion object {
    /**
     * Returns "androidUpdateBelsaroToken", the same name that follows the mutation keyword in
     * QUERY_DOCUMENT.
     */
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "androidUpdateBelsaroToken"
    }

    /**
     * trimMargin drops everything up to each leading bar, and ${'$'} yields a literal dollar sign.
     * The regex then turns each whitespace character plus any following spaces into one space, so
     * a line break followed by two spaces of indent collapses to a single space.
     */
    val QUERY_DOCUMENT: String = """
      |mutation androidUpdateBelsaroToken(${'$'}userID:ID!, ${'$'}token: String!) {
      |  userUpsertBelsaroUserToken(input: {userId: ${'$'}userID, token: ${'$'}token}) {
      |    __typename
      |    userId
      |    token
      |  }
      |}
      """.trimMargin().replace("\\s *".toRegex(), " ")

    /**
     * Fixed value returned by operationId(); nothing here derives it from QUERY_DOCUMENT, so
     * editing the document leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "02fc6b15d44ea38a90a9965c6ed260179f8e451084a9f7e00ebe1cb04b6cd741"
  }
}
