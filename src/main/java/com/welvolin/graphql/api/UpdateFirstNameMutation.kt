/*
 * Defines a GraphQL mutation that sends an UpdateProfileInput as the $firstName variable and reads
 * back the profile's user with its first name. To build a request, the operation is handed to the
 * library's request composer, which takes the query document and variables from it. Every parse
 * overload funnels into SimpleOperationResponseParser, which calls responseFieldMapper, and that
 * builds Data, then UpdateProfile, then User from nested readers. Each response class pairs a
 * RESPONSE_FIELDS array with an invoke reader and a marshaller that writes the same fields back by
 * the same indexes.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.UpdateProfileInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation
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
 * As a data class, equality and hashing cover only firstName; the variables object below takes no
 * part in them.
 */
data class UpdateFirstNameMutation(
  val firstName: UpdateProfileInput
) : Mutation<UpdateFirstNameMutation.Data, UpdateFirstNameMutation.Data, Operation.Variables>{
  /**
   * Wraps the bytes in a fresh Buffer so that the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads below pass false for autoPersistQueries and true for withQueryDocument,
   * so by default the full query text goes into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * Parsing starts here: the mapper receives the reader for the response data and builds Data
   * through its invoke operator.
   */
  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  override fun variables(): Operation.Variables = variables
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply{
          put("firstName", firstName)
        }
      }

    // The input is written through its own marshaller under the same "firstName" key that valueMap
    // uses, which must match the $firstName name in QUERY_DOCUMENT.
    override fun marshaller(): d_2 = d_2 { writer ->
      writer.writeObject("firstName", firstName.marshaller())
    }
  }

  /**
   * updateProfile is nullable because its response field is declared optional.
   */
  data class Data(
    val updateProfile: UpdateProfile?
  ) : Operation.Data {
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller())
    }

    companion object {
      // updateProfile receives the $firstName variable as its "input" argument
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("updateProfile", "updateProfile", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "firstName")), true, null))
      
      operator fun invoke(reader: o_2): Data {
        // The lambda gets a reader scoped to the updateProfile object, so UpdateProfile reads its
        // own fields from it.
        val profile = reader.readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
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
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
    }
    
    companion object{
      /**
       * __typename is declared non-optional and user optional; both marshaller and invoke address
       * them by these indexes, so reordering this array means changing both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("user", "user", null, true, null))
      
      operator fun invoke(reader: o_2): UpdateProfile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader ->
            User(reader) }
        // The !! turns a missing __typename into a NullPointerException instead of an
        // UpdateProfile with a null type name.
        return UpdateProfile(__typename!!, user)
      }
    }
  }

  data class User(
    val __typename: String,
    val firstName: String?
  ){
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
    }

    companion object { 
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("firstName", "firstName", null, true, null))

      operator fun invoke(reader: o_2): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val firstName = reader.readString(RESPONSE_FIELDS[1])
        // As in UpdateProfile, __typename must be present while firstName may be null, so a user
        // object with only __typename "User" gives User("User", null).
        return User(__typename = __typename!!, firstName = firstName)
      }
    }
  }

  companion object {
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()
    /**
     * Static entry point, so Java callers can build Data from a reader without an operation
     * instance.
     */
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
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

    /**
     * This name matches the one written in QUERY_DOCUMENT, and operationName() returns it as a
     * plain string.
     */
    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "updateFirstName" }
  }
}
