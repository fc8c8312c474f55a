/*
 * Defines a GraphQL mutation that sends one UpdateProfileInput under the variable name "lastName"
 * and reads back the updated user's __typename and lastName. The outer class supplies the query
 * text, id, name and variables, and it builds request bodies through OperationRequestBodyComposer.
 * Every parse overload ends in SimpleOperationResponseParser, which maps the JSON through
 * Data.invoke, then UpdateProfile.invoke, then User.invoke. Each nested type keeps a private
 * RESPONSE_FIELDS array, and its invoke and marshaller index that array in the same order, so
 * reading and writing use the same field definitions.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource as BufferedSourceShrunk
import com.welvolin.graphql.api.type.UpdateProfileInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import java.util.LinkedHashMap

data class UpdateLastNameMutation(val lastName: UpdateProfileInput) :
    Mutation<UpdateLastNameMutation.Data, UpdateLastNameMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): i_2 {
        return OPERATION_NAME
    }

    /**
     * The data is returned unchanged, so the result type is Data itself, and a null stays null.
     */
    override fun wrapData(data: Data?): Data? {
         return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The field is excluded from Java serialization. The anonymous object captures the
     * constructor's lastName, so valueMap and marshaller always reflect this instance's input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // The map holds a single entry whose key matches the $lastName variable declared in
            // QUERY_DOCUMENT. If either name changes, the server will not bind the value.
            val valueMap: MutableMap<String, Any> = LinkedHashMap()
            valueMap["lastName"] = lastName
            return valueMap
        }

        override fun marshaller(): d_2 {
            // The input object is written using its own marshaller, under the same "lastName" key
            // that valueMap uses.
            return d_2 { writer -> writer.writeObject("lastName", lastName.marshaller()) }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Response mapping starts at the root Data, which reads its nested objects in turn.
        return ResponseFieldMapper<Data> { Data.Companion.invoke(it) }
    }

  /**
   * Bytes are copied into an okio Buffer and sent to the BufferedSource overload. The overload
   * without adapters substitutes ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSourceShrunk): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSourceShrunk, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // All four parse overloads reach this call. The operation itself is passed along so the
        // parser can use its field mapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    data class Data(val updateProfile: UpdateProfile?) : Operation.Data {

        override fun marshaller(): n_2 {
            // RESPONSE_FIELDS[0] is the updateProfile field. When updateProfile is null, a null
            // object is written.
            return n_2 { writer -> writer.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller()) }
        }

        override fun toString(): String {
            return "Data(updateProfile=$updateProfile)"
        }


        companion object {
    @JvmStatic fun marshal(value: Data, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
            /**
             * The "input" argument refers to the variable "lastName" instead of a literal value,
             * which ties this field to the operation's variables. The true flag marks the field as
             * nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forObject("updateProfile", "updateProfile", mapOf("input" to mapOf(
                                "kind" to "Variable", "variableName" to "lastName"
                        )), true, null)
            )

             operator fun invoke(reader: o_2): Data {
                 // The cast is needed because readObject yields a nullable value, and a missing or
                 // null updateProfile leaves Data.updateProfile null.
                 val updateProfile = reader.readObject(RESPONSE_FIELDS[0]) { reader -> UpdateProfile.invoke(reader) } as UpdateProfile?
                 return Data(updateProfile)
             }
        }
    }


    data class UpdateProfile(val __typename: String, val user: User?) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer
                    .writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())

            }
        }

        override fun toString(): String {
            return "UpdateProfile(__typename=$__typename, user=$user)"
        }


        companion object {
            /**
             * Index 0 must remain __typename and index 1 must remain user, because marshaller and
             * invoke both use these positions. The false flag makes __typename required, while
             * user may be null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("user", "user", null, true, null)
            )

            operator fun invoke(reader: o_2): UpdateProfile {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val user = reader.readObject(RESPONSE_FIELDS[1], { reader -> User.invoke(reader) })

                // If the response has no __typename, readString returns null and !! throws a
                // NullPointerException, so the error surfaces here instead of leaving a null in a
                // non-null property.
                return UpdateProfile(__typename!!, user)
            }
        }
    }

    data class User(val __typename: String, val lastName: String?) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer
                    .writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], lastName)


            }
        }

        override fun toString(): String {
            return "User(__typename=$__typename, lastName=$lastName)"
        }


        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("lastName", "lastName", null, true, null)
            )

            operator fun invoke(reader: o_2): User {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                // lastName is declared nullable, so a null from the server is kept as null.
                val lastName = reader.readString(RESPONSE_FIELDS[1])

                // As in UpdateProfile, a missing __typename makes !! throw, while a null lastName
                // is accepted.
                return User(
                    __typename!!,
                    lastName

                )
            }
        }
    }

    companion object {
    /**
     * This returns "updateLastName", the same string used as the operation name in QUERY_DOCUMENT.
     */
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()

        const val OPERATION_ID = "b3a13aae2e31a594934bb4bac68da98986e96d67265fbb37e258bebd6076e147"

        // Whitespace runs in the document are collapsed to single spaces.
        val QUERY_DOCUMENT: String = ("mutation updateLastName(\$lastName: UpdateProfileInput!) {\n" +
                "  updateProfile(input: \$lastName) {\n" +
                "    __typename\n" +
                "    user {\n" +
                "      __typename\n" +
                "      lastName\n" +
                "    }\n" +
                "  }\n" +
                "}")
            .replace("\\s *".toRegex(), " ")

        val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "updateLastName" }
    }
}
