/*
 * Builds a GraphQL sign-up mutation and turns the server's JSON reply into typed Kotlin objects
 * through Apollo's operation interfaces. The caller passes a SignUpUserInput. The variables object
 * exposes that input under the name "data", which the query document refers to as $data, and
 * composeRequestBody packs the document and variables into a request body. On the way back, parse
 * passes the reply to SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data. Data then builds SignUpUser and its nested Driver, Owner and Location through their
 * companion invoke functions. Each nested class pairs one RESPONSE_FIELDS array with a reader and
 * a marshaller that both walk it by index, so reads and writes share the same field order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.SignUpUserInput
import java.io.IOException
import okio.BufferedSource

/**
 * Equality and hashCode of this data class depend only on the input passed in, because variables
 * is declared in the body rather than the constructor.
 */
data class SignUpUserMutation(val data: SignUpUserInput) :
    Mutation<SignUpUserMutation.Data, SignUpUserMutation.Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous variables object stays out of Java serialization of the
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "data" key must match the $data variable in QUERY_DOCUMENT and the variableName in
    // Data's field arguments, or the server receives no input.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["data"] = data
      return result
    }

    // Writes the input as a nested object using SignUpUserInput's own marshaller, so the input's
    // fields are serialised by that type, not here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("data", data.marshaller())
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are the same here, so the parsed Data is returned unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader positioned at the response's data object; Data.invoke
   * reads signUpUser from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Relies on the given adapters to decode custom scalars such as the ID fields read with
   * readCustomType.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Falls back to the default scalar adapters when the caller supplies none.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Apollo's request composer builds the body from this operation's document, variables and id;
   * the flags decide whether the document is included and whether persisted-query data is added.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the full document text is
   * always sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns a fixed identifier for this operation, which the request composer can use when
   * persisted queries are turned on.
   */
  override fun operationId(): String = OPERATION_ID

  data class Data(val signUpUser: SignUpUser?) : Operation.Data {
    /**
     * A null signUpUser is written as a null object, because the safe call yields no marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], signUpUser?.marshaller())
    }

    public companion object {
      /**
       * The argument map binds the field's input argument to the operation variable named data
       * instead of a literal value; the true flag marks signUpUser as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("signUpUser", "signUpUser", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "data")), true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject runs the lambda only when the field holds an object, so a null signUpUser in
        // the reply leaves Data.signUpUser null.
        val signUpUser = reader.readObject<SignUpUser>(Data.RESPONSE_FIELDS[0]) { reader ->
          SignUpUser(reader)
        }

        return Data(
          signUpUser = signUpUser
        )
      }
    }
  }

  /**
   * User object representing a account
   */
  data class SignUpUser(
    val __typename: String,
    val id: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val driver: Driver?,
    val owner: Owner?,
    val status: String?,
    val location: Location?,
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index the reader uses, so reordering
     * the array without changing both places would mismatch fields.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(SignUpUser.RESPONSE_FIELDS[0],
          __typename)
      // The cast is needed because writeCustom takes a CustomTypeField; index 1 was created with
      // forCustomType, so the cast holds.
      writer.writeCustom(SignUpUser.RESPONSE_FIELDS[1] as
          CustomTypeField, id)
      writer.writeString(SignUpUser.RESPONSE_FIELDS[2], email)
      writer.writeString(SignUpUser.RESPONSE_FIELDS[3], firstName)
      writer.writeString(SignUpUser.RESPONSE_FIELDS[4], lastName)
      writer.writeString(SignUpUser.RESPONSE_FIELDS[5], phone)
      // Nested objects reuse their own marshallers, and a null driver is written as null.
      writer.writeObject(SignUpUser.RESPONSE_FIELDS[6], driver?.marshaller())
      writer.writeObject(SignUpUser.RESPONSE_FIELDS[7], owner?.marshaller())
      writer.writeString(SignUpUser.RESPONSE_FIELDS[8], status)
      writer.writeObject(SignUpUser.RESPONSE_FIELDS[9], location?.marshaller())
    }

    public companion object {
    /**
     * Static entry point for Java callers that marshals an existing SignUpUser into a given
     * writer.
     */
    @JvmStatic fun marshal(value: SignUpUser, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * Only __typename is non-optional (false flag); the nine other fields accept null. The id
       * field uses CustomType.ID, so it goes through a scalar adapter.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, emptyList()),
        ResponseField.forString("email", "email", null, true, emptyList()),
        ResponseField.forString("firstName", "firstName", null, true, emptyList()),
        ResponseField.forString("lastName", "lastName", null, true, emptyList()),
        ResponseField.forString("phone", "phone", null, true, emptyList()),
        ResponseField.forObject("driver", "driver", null, true, emptyList()),
        ResponseField.forObject("owner", "owner", null, true, emptyList()),
        ResponseField.forString("status", "status", null, true, emptyList()),
        ResponseField.forObject("location", "location", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): SignUpUser {
        // The non-null assertion throws NullPointerException if the reply lacks __typename,
        // matching its non-optional field definition.
        val __typename = reader.readString(SignUpUser.RESPONSE_FIELDS[0])!!
        // Decodes through the adapter registered for CustomType.ID and returns the value as a
        // String, or null if absent.
        val id = reader.readCustomType<String>(SignUpUser.RESPONSE_FIELDS[1] as CustomTypeField)
        val email = reader.readString(SignUpUser.RESPONSE_FIELDS[2])
        val firstName = reader.readString(SignUpUser.RESPONSE_FIELDS[3])
        val lastName = reader.readString(SignUpUser.RESPONSE_FIELDS[4])
        val phone = reader.readString(SignUpUser.RESPONSE_FIELDS[5])
        // Each nested object is parsed by the reader passed into the lambda, which is scoped to
        // that object's fields.
        val driver = reader.readObject<Driver>(SignUpUser.RESPONSE_FIELDS[6]) { reader ->
          Driver(reader)
        }
        val owner = reader.readObject<Owner>(SignUpUser.RESPONSE_FIELDS[7]) { reader ->
          Owner(reader)
        }
        val status = reader.readString(SignUpUser.RESPONSE_FIELDS[8])
        val location = reader.readObject<Location>(SignUpUser.RESPONSE_FIELDS[9]) { reader ->
          Location(reader)
        }
        return SignUpUser(
          __typename = __typename,
          id = id,
          email = email,
          firstName = firstName,
          lastName = lastName,
          phone = phone,
          driver = driver,
          owner = owner,
          status = status,
          location = location
        )
      }
    }
  }

  /**
   * The location of the user
   */
  data class Location(
    val __typename: String,
    val zip: String?,
  ) {
    /**
     * Writes __typename and zip in the order of Location's RESPONSE_FIELDS, so index 0 is always
     * __typename.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Location.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Location.RESPONSE_FIELDS[1], zip)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("zip", "zip", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Location {
        // Throws if __typename is missing, since the constructor needs a non-null String.
        val __typename = reader.readString(Location.RESPONSE_FIELDS[0])!!
        val zip = reader.readString(Location.RESPONSE_FIELDS[1])
        return Location(
          __typename = __typename,
          zip = zip
        )
      }
    }
  }

  /**
   * Holds the owner part of the reply; only its id and __typename are requested by the query
   * document.
   */
  data class Owner(
    val __typename: String,
    val id: String?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Owner.RESPONSE_FIELDS[0], __typename)
      // Owner's id is written as a custom ID scalar, matching forCustomType at index 1.
      writer.writeCustom(Owner.RESPONSE_FIELDS[1] as CustomTypeField, id)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Owner {
        val __typename = reader.readString(Owner.RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(Owner.RESPONSE_FIELDS[1] as
            CustomTypeField)
        return Owner(
          __typename = __typename,
          id = id
        )
      }
    }
  }

  /**
   * Holds the driver part of the reply with only its __typename and id.
   */
  data class Driver(
    val __typename: String,
    val id: String?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Driver.RESPONSE_FIELDS[0], __typename)
      // Unlike Owner and SignUpUser, Driver declares id with forString, so it is written and read
      // as a plain string without a scalar adapter.
      writer.writeString(Driver.RESPONSE_FIELDS[1], id)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("id", "id", null, true, emptyList())
      )

      /**
       * Reads fields by the same indices the marshaller writes; a missing __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Driver {
        val __typename = reader.readString(Driver.RESPONSE_FIELDS[0])!!
        val id = reader.readString(Driver.RESPONSE_FIELDS[1])
        return Driver(
          __typename = __typename,
          id = id
        )
      }
    }
  }

  companion object {
    /**
     * Static helper that builds Data from a reader, giving Java code the same path as
     * responseFieldMapper.
     */
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    /**
     * Constant hash string returned unchanged by operationId().
     */
    const val OPERATION_ID: String = "a63ce218b6e87789964cd9d189c8d3deb736e25335684811624b3c33d491bab2"

    // Whitespace runs are collapsed to single spaces to shrink the sent document
    val QUERY_DOCUMENT: String = """
        |mutation SignUpUser(${'$'}data: SignUpUserInput!) {
        |  signUpUser(input: ${'$'}data) {
        |    __typename
        |    id
        |    email
        |    firstName
        |    lastName
        |    phone
        |    driver {
        |      __typename
        |      id
        |    }
        |    owner {
        |      __typename
        |      id
        |    }
        |    status
        |    location {
        |      __typename
        |      zip
        |    }
        |  }
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

    /**
     * The name "SignUpUser" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpUser"
    }
  }
}
