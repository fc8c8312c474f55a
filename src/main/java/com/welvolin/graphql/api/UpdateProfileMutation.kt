/*
 * Defines the request and typed response for the updateProfile GraphQL mutation. The profile input
 * is wrapped in an anonymous Operation.Variables that writes it under the name profile, and
 * composeRequestBody combines it with QUERY_DOCUMENT to build the request. Responses pass from the
 * parse overloads into SimpleOperationResponseParser, which calls responseFieldMapper. Data then
 * reads UpdateProfile, which reads User, which reads Location. Each level reads through its own
 * RESPONSE_FIELDS array, and its marshaller reuses the same array to write the tree back out.
 */
package com.welvolin.graphql.api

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

/**
 * Equality and hashCode come only from profile, because variables is declared in the body rather
 * than the constructor, so two mutations with equal inputs compare equal.
 */
data class UpdateProfileMutation(
    val profile: UpdateProfileInput
) : Mutation<UpdateProfileMutation.Data, UpdateProfileMutation.Data, Operation.Variables> {
    /**
     * Both Data type parameters are the same type, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = variables
    /**
     * Kept out of Java serialization as a transient field; it holds no state of its own beyond a
     * reference to profile.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key profile must match the $profile variable in QUERY_DOCUMENT, so renaming one
        // without the other breaks the request.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("profile", profile.marshaller())
            }
        }

        // Builds a new map on each call; the value is the UpdateProfileInput object itself, not
        // its marshalled fields.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["profile"] = profile
            return result
        }
    }

    /**
     * The parser hands this mapper a reader for the data object, and Data.invoke then reads the
     * nested objects in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }
    /**
     * QUERY_DOCUMENT is built once in the companion. trimIndent strips the shared indentation,
     * then the regex turns each whitespace character plus any spaces after it into one space, so a
     * newline followed by four indent spaces becomes a single space.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the ByteString path reuses the BufferedSource parser.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * The defaults turn automatic persisted queries off and include the document text, so the full
   * QUERY_DOCUMENT is sent each time.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    /**
     * Uses the default scalar adapters, as the ByteString overload does.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    data class Location(
        val __typename: String,
        val zip: String?
    ) {
        // Writes fields in RESPONSE_FIELDS order, with index 0 for __typename and index 1 for zip.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], zip)
            }
        }

        companion object {
            /**
             * Reads in the same index order that marshaller writes. The !! throws a
             * NullPointerException if __typename is missing, while zip may stay null.
             */
            operator fun invoke(reader: ResponseReader): Location {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val zip = reader.readString(RESPONSE_FIELDS[1])

                return Location(__typename!!, zip)
            }

            /**
             * The fourth argument is false for __typename, matching its non-null property and the
             * !! check, and true for zip, which may be null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("zip", "zip", null, true, null)
            )
        }
    }

    data class User(
        val __typename: String,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val location: Location?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], firstName)
                it.writeString(RESPONSE_FIELDS[2], lastName)
                it.writeString(RESPONSE_FIELDS[3], phone)
                // A null location passes null to writeObject, so an absent location is written as
                // a null object.
                it.writeObject(RESPONSE_FIELDS[4], location?.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): User {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val firstName = reader.readString(RESPONSE_FIELDS[1])
                val lastName = reader.readString(RESPONSE_FIELDS[2])
                val phone = reader.readString(RESPONSE_FIELDS[3])
                // The lambda receives a reader scoped to the location object and builds a Location
                // from it, which may throw if that object's __typename is missing.
                val location = reader.readObject(RESPONSE_FIELDS[4]) {
                    Location(it)
                }

                return User(
                    __typename!!, firstName, lastName, phone, location
                )
            }

            /**
             * Indices 0 to 4 are used by position in both invoke and marshaller, so inserting a
             * field means renumbering both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("phone", "phone", null, true, null),
                ResponseField.forObject("location", "location", null, true, null)
            )
        }
    }

    data class UpdateProfile(
        val __typename: String,
        val user: User?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
            }
        }

        companion object {
            /**
             * Same pattern one level up: a missing __typename throws, while user may be null.
             */
            operator fun invoke(reader: ResponseReader): UpdateProfile {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val user = reader.readObject(RESPONSE_FIELDS[1]) {
                    User(it)
                }

                return UpdateProfile(
                    __typename!!, user
                )
            }

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("user", "user", null, true, null)
            )
        }
    }

    /**
     * Root of the response tree; updateProfile is nullable, so a null payload yields Data(null)
     * and no nested objects are read.
     */
    data class Data(val updateProfile: UpdateProfile?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                val updateProfile = reader.readObject(RESPONSE_FIELDS[0]) {
                    UpdateProfile(it)
                }

                return Data(updateProfile)
            }

            /**
             * The arguments map binds the field's input argument to the operation variable
             * profile, mirroring updateProfile(input: $profile) in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "updateProfile",
                    "updateProfile",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "profile"
                        )
                    ),
                    true
                , null)
            )
        }
    }

    /**
     * Both values come from companion constants, so every instance reports the same id and name
     * whatever its profile.
     */
    override fun operationId(): String = OPERATION_ID
    override fun name(): OperationName = OPERATION_NAME
    companion object {
    /**
     * Static for Java callers; it delegates to Data's companion invoke, the same path the response
     * mapper uses.
     */
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
        const val OPERATION_ID: String =
            "23d258d127753eb46386bee5e7d447d3998f1fa4abdcd3e6292e40c48654a411"
        // Runs of whitespace are collapsed to single spaces before sending.
        val QUERY_DOCUMENT: String = """
                mutation updateProfile(${'$'}profile: UpdateProfileInput!) {
                  updateProfile(input: ${'$'}profile) {
                    __typename
                    user {
                      __typename
                      firstName
                      lastName
                      phone
                      location {
                        __typename
                        zip
                      }
                    }
                  }
                }
        """.trimIndent()
            .replace("\\s *".toRegex(), " ")

        /**
         * The returned name must match the operation name declared after mutation in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "updateProfile"
        }
    }
}
